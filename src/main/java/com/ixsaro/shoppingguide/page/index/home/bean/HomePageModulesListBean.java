/*
 * Describes one home-page module: a name and a type string, its display settings as a
 * HomePageModulesInfoBean, and its list of goods entries. No constructor assigns the fields, so
 * all four start as null.
 */
package com.ixsaro.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 模块信息
 * 参数名	        参数说明		        参数类型
 * module_name	    模块名称	            String
 * module_type	    模块类型	            String
 * module_info	    模块配置信息	        HomePageModulesInfoBean
 * module_data	    模块商品数据	        List<HomePageModulesDataBean>
 */
public class HomePageModulesListBean {
    private String module_name;
    private String module_type;
    private HomePageModulesInfoBean module_info;
    /**
     * The list is stored and returned by reference, so changes made through the getter's result
     * show up in this bean.
     */
    private List<HomePageModulesDataBean> module_data;

    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    /**
     * Returns null until setModule_info is called, unlike the empty-string defaults inside
     * HomePageModulesInfoBean.
     */
    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }
}
