/*
 * A TabLayout whose tabs use plain TextViews, with the selected tab's text in one size and the
 * others in another. It can also keep the selected tab at a fixed offset from the left edge when
 * scrolled. refreshTabs walks the tab strip whenever tabs, sizes, colours or the selection change.
 * scrollTo is overridden so that every scroll, including the layout's own, goes to the selected
 * tab's left edge plus scrollOffset once setScrollOffset has been called.
 */
package com.ixsaro.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CustomTabLayout extends TabLayout {
    /**
     * Both sizes are 14sp by default, so all tabs look the same until setTabTextSize is called.
     */
    private float selectedSp = 14f;
    private float normalSp = 14f;
    private int scrollOffset;
    private boolean offsetSet;

    public CustomTabLayout(Context context) {
        super(context);
        init();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                refreshTabs();
                // Re-applies the offset rule for the new selection; the x passed in matters only
                // when no offset is set.
                scrollTo(getScrollX(), 0);
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                scrollTo(getScrollX(), 0);
            }
        });
    }

    public void setTabTextSize(float selectedSp, float normalSp) {
        this.selectedSp = selectedSp;
        this.normalSp = normalSp;
        refreshTabs();
    }

    public void setScrollOffset(int px) {
        scrollOffset = px;
        offsetSet = true;
        scrollTo(getScrollX(), 0);
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        // A custom view supplied by the caller is kept; otherwise a centred single-line TextView
        // with the text1 id is added, the id TabLayout looks up in a custom view to show the tab's
        // text.
        if (tab.getCustomView() == null) {
            TextView text = new TextView(getContext());
            text.setId(android.R.id.text1);
            text.setGravity(Gravity.CENTER);
            text.setSingleLine();
            tab.setCustomView(text);
        }
        super.addTab(tab, position, setSelected);
        // Refreshes after adding, so the new tab gets its text size at once.
        refreshTabs();
    }

    @Override
    public void setTabTextColors(ColorStateList textColor) {
        super.setTabTextColors(textColor);
        refreshTabs();
    }

    @Override
    public void scrollTo(int x, int y) {
        ViewGroup strip = (ViewGroup) getChildAt(0);
        // Child 0 is the strip that holds one view per tab; the plain x is used before the strip
        // exists, before setScrollOffset is called, or with no tab selected, since getChildAt(-1)
        // gives null.
        View tabView = offsetSet && strip != null ? strip.getChildAt(getSelectedTabPosition()) : null;
        // For example, a selected tab at left 400 with an offset of -100 scrolls to 300, and any
        // result below 0 becomes 0.
        super.scrollTo(tabView != null ? Math.max(0, tabView.getLeft() + scrollOffset) : x, y);
    }

    private void refreshTabs() {
        ViewGroup strip = (ViewGroup) getChildAt(0);
        int selected = getSelectedTabPosition();
        // The strip null check sits in the loop condition, so a missing strip just skips the loop.
        for (int i = 0; strip != null && i < strip.getChildCount(); i++) {
            TextView text = findText(strip.getChildAt(i));
            if (text != null) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == selected ? selectedSp : normalSp);
                // Colours are applied only after a colour list has been set.
                if (getTabTextColors() != null) {
                    text.setTextColor(getTabTextColors());
                }
            }
        }
    }

    /**
     * Returns the first visible TextView directly inside a tab view, or null if the tab view has
     * none.
     */
    private static TextView findText(View tabView) {
        if (tabView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) tabView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                    return (TextView) child;
                }
            }
        }
        return null;
    }
}
