// Stand-in for the SwipeToLoadLayout library's refresh callback.
package com.aspsine.swipetoloadlayout;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Here it is also a SwipeRefreshLayout listener; the library's interface extends nothing.
 */
public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
