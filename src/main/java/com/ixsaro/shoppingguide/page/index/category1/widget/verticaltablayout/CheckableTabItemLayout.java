/*
 * Abstract FrameLayout base for tab items that also implements Checkable, so each concrete
 * subclass must supply the checked-state methods.
 */
package com.ixsaro.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableTabItemLayout extends FrameLayout implements Checkable {
    public CheckableTabItemLayout(Context context) {
        super(context);
    }
}
