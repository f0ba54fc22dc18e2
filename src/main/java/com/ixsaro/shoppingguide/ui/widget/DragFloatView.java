/*
 * A FrameLayout that the user can drag around inside its parent, where a touch that never moves
 * past the touch slop still counts as a click. track records the down point and turns dragging on
 * once the finger is farther than slop from it. onInterceptTouchEvent uses track to take the
 * gesture from children once a drag starts, and onTouchEvent moves the view by each raw delta,
 * clamped to the parent.
 */
package com.ixsaro.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DragFloatView extends FrameLayout {
    private float downX, downY, lastX, lastY;
    private boolean dragging;
    private int slop;

    public DragFloatView(Context context) {
        super(context);
        init(context);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private boolean track(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are used because the view itself moves, which would shift
            // view-local coordinates under the finger.
            downX = lastX = e.getRawX();
            downY = lastY = e.getRawY();
            dragging = false;
        } else if (!dragging && e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Once true, dragging stays true until the next down; with slop 8, a move of 5 by 7
            // gives about 8.6 and starts the drag.
            dragging = Math.hypot(e.getRawX() - downX, e.getRawY() - downY) > slop;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && dragging) {
            View parent = (View) getParent();
            if (parent != null) {
                // Clamped so the view stays inside the parent: with a 1080-wide parent and a
                // 200-wide view, x stays between 0 and 880.
                setX(Math.max(0, Math.min(getX() + e.getRawX() - lastX, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(getY() + e.getRawY() - lastY, parent.getHeight() - getHeight())));
            }
            // Updated on every drag step, so each step adds only the movement since the previous
            // event.
            lastX = e.getRawX();
            lastY = e.getRawY();
        } else if (action == MotionEvent.ACTION_UP && !dragging) {
            // A release without a drag is reported as a click on this view.
            performClick();
        }
        // Always consumes the event, so after a down the later moves and the up keep coming here.
        return true;
    }
}
