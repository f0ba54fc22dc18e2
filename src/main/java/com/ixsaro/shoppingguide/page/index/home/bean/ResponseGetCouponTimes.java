/*
 * Holds a paged server response whose payload is a list of coupon-count entries, each carrying a
 * time. The top level has status, server time, an id string, total, page and size beside the data
 * object. DataBean wraps the list, and TotalSavingBean is one entry in it.
 */
package com.ixsaro.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {
    private int status;
    /**
     * Server time and the entry fields are long, so values above 2^31-1 fit without overflow.
     */
    private long server_time;
    private String cac_id;
    private DataBean data;
    /**
     * Paging values are stored as received, and nothing here checks that page times size stays
     * within total.
     */
    private int total;
    private int page;
    private int size;
    public int getStatus() {
        return status;
    }
    public long getServer_time() {
        return server_time;
    }
    public String getCac_id() {
        return cac_id;
    }
    public DataBean getData() {
        return data;
    }
    public int getTotal() {
        return total;
    }
    public int getPage() {
        return page;
    }
    public int getSize() {
        return size;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }
    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }
    public void setData(DataBean data) {
        this.data = data;
    }
    public void setTotal(int total) {
        this.total = total;
    }
    public void setPage(int page) {
        this.page = page;
    }
    public void setSize(int size) {
        this.size = size;
    }
    /**
     * Declared static, so it can be built without an outer instance. Its list is null until it is
     * set.
     */
    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {
            private long coupon_num;
            private long time;

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
