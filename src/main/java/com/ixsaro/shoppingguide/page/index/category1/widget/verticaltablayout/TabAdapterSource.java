/*
 * Two empty nested classes, TabItemInfo and TabIndicatorInfo, with no members.
 */
package com.ixsaro.shoppingguide.page.index.category1.widget.verticaltablayout;

public class TabAdapterSource {

    public static class TabItemInfo {
    }

    public static class TabIndicatorInfo {
    }
}
