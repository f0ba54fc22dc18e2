/*
 * An EditText that shows the lay_clear drawable at its right end while it holds text, and clears
 * the text when that end is tapped. init loads and sizes the drawable, onTextChanged keeps the
 * right compound drawable in step with the text length, and onTouchEvent consumes a release that
 * lands within the icon's width of the right padding edge.
 */
package com.ixsaro.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dataoke.shoppingguide.app1225493.R;

public class CleanableEditText extends AppCompatEditText {
    private Drawable clear;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clear = ContextCompat.getDrawable(getContext(), R.drawable.lay_clear);
        // Drawables passed to setCompoundDrawables need bounds, so the intrinsic size is used.
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        updateClear();
    }

    private void updateClear() {
        Drawable[] d = getCompoundDrawables();
        // Skips the update when the right slot already matches: an icon present with text, or
        // absent when the text is empty.
        if ((d[2] != null) == (length() > 0)) {
            return;
        }
        // The left, top and bottom drawables are kept as they are.
        setCompoundDrawables(d[0], d[1], length() > 0 ? clear : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor can set text before init has run, while clear is still null.
        if (clear != null) {
            updateClear();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is checked; for example, a 300px-wide field with 16px right padding and
        // a 48px icon clears on an up at x ≥ 236.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
