/*
 * An empty bean with no fields or methods, so it holds no data.
 */
package com.ixsaro.shoppingguide.page.index.home.bean;

public class HomePageModulesDataBean {
}
