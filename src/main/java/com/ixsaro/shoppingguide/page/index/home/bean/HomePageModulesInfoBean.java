/*
 * Holds the display settings of one home-page module: title texts, colours, a background image,
 * outer margins, inner paddings, sizing values, a per-row count, close-button values and a logo.
 * The type only stores values and does not read them, check ranges or derive one from another, so
 * any rule about valid values lives in the code that fills or reads the bean. It is the
 * module_info part of HomePageModulesListBean, where it sits beside the module's goods data.
 */
package com.ixsaro.shoppingguide.page.index.home.bean;

/**
 * 板块信息
 * 参数名    	            参数说明
 * title	               模块标题
 * subtitle	               模块副标题
 * title_visible	        标题是否显示
 * bg_color	               模块背景色
 * bg_image	               模块背景图片
 * margin_top     			模块距顶距离
 * margin_bottom     		模块距底距离
 * margin_left     		    模块距左距离
 * margin_right     		模块距右距离
 * padding_left             元素距左
 * padding_right            元素距右
 * padding_top              元素距顶
 * padding_bottom           元素距底
 * width_unit	           切分宽度单元
 * module_width	           模块显示宽度
 * module_height	        模块显示高度
 * row_quantity	           每排显示数量
 * close_btn	            关闭按钮
 * after_close	            关闭后操作
 * btn_interval    		    每排间距
 * logo                     加小程序logo
 */
public class HomePageModulesInfoBean {
    /**
     * The constructor sets the text fields to empty strings, so a fresh instance returns "" rather
     * than null. A setter can still store null.
     */
    private String title;
    private String subtitle;
    /**
     * This is an int flag, not a boolean. Any int is accepted, and nothing here maps a value to
     * shown or hidden.
     */
    private int title_visible;
    private String bg_color;
    private String bg_image;
    /**
     * Margins, and the paddings below, are plain ints with no unit or sign check, so a negative
     * value is stored as given.
     */
    private int margin_top;
    private int margin_bottom;
    private int margin_left;
    private int margin_right;
    private int padding_left;
    private int padding_right;
    private int padding_top;
    private int padding_bottom;
    /**
     * Width unit, module width and module height are stored independently, and no ratio or bound
     * between them is worked out here.
     */
    private int width_unit;
    private int module_width;
    private int module_height;

    /**
     * The per-row count stays zero after construction until a setter assigns one. Nothing here
     * rejects a zero or negative count.
     */
    private int row_quantity;

    /**
     * Unlike the other fields, close_btn, after_close and btn_interval are not assigned in the
     * constructor and keep the Java default of 0.
     */
    private int close_btn;
    private int after_close;
    /**
     * 每排间距
     */
    private int btn_interval;
    /**
     * 加小程序logo
     */
    private String logo;

    /**
     * Every String field is set to "" and every int listed here to 0. The explicit zeros match
     * Java's defaults, so only the string assignments change what a fresh instance returns.
     */
    public HomePageModulesInfoBean() {
        title = "";
        subtitle = "";
        title_visible = 0;
        bg_color = "";
        bg_image = "";
        margin_top = 0;
        margin_bottom = 0;
        margin_left = 0;
        margin_right = 0;
        padding_left = 0;
        padding_right = 0;
        padding_top = 0;
        padding_bottom = 0;
        width_unit = 0;
        module_width = 0;
        module_height = 0;
        row_quantity = 0;
        logo = "";
    }

    /**
     * Getters and setters keep the snake_case of the names in the class comment and do no
     * conversion, copying or validation.
     */
    public int getAfter_close() {
        return after_close;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public int getBtn_interval() {
        return btn_interval;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public String getLogo() {
        return logo;
    }

    public int getMargin_bottom() {
        return margin_bottom;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public int getModule_height() {
        return module_height;
    }

    public int getModule_width() {
        return module_width;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public int getPadding_left() {
        return padding_left;
    }

    public int getPadding_right() {
        return padding_right;
    }

    public int getPadding_top() {
        return padding_top;
    }

    public int getRow_quantity() {
        return row_quantity;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTitle_visible() {
        return title_visible;
    }

    public int getWidth_unit() {
        return width_unit;
    }

    /**
     * Each setter overwrites its field directly, so the last call wins, and the String setters
     * accept null.
     */
    public void setAfter_close(int after_close) {
        this.after_close = after_close;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setBtn_interval(int btn_interval) {
        this.btn_interval = btn_interval;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    public void setModule_width(int module_width) {
        this.module_width = module_width;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public void setPadding_left(int padding_left) {
        this.padding_left = padding_left;
    }

    public void setPadding_right(int padding_right) {
        this.padding_right = padding_right;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    public void setRow_quantity(int row_quantity) {
        this.row_quantity = row_quantity;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_visible(int title_visible) {
        this.title_visible = title_visible;
    }

    public void setWidth_unit(int width_unit) {
        this.width_unit = width_unit;
    }
}
