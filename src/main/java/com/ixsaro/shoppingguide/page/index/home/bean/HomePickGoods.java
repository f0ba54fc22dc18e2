/*
 * Pairs a list of goods with one long total saving. Both are set only through the setters, so the
 * list is null and the saving is 0 until then.
 */
package com.ixsaro.shoppingguide.page.index.home.bean;

import com.ixsaro.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {
    private long saving;//节省的总额
    private List<NormGoodsBean> list;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
