/*
 * Contract a tab layout reads: the number of tabs and, for each position, item info, indicator
 * info, top offset and span.
 */
package com.ixsaro.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface TabDataSource {

    TabAdapterSource.TabItemInfo getTabItem(int position);

    int getCount();

    TabAdapterSource.TabIndicatorInfo getTabIndicator(int position);

    int getTabTop(int position);

    int getSpanOf(int position);
}
