/*
 * Hides the soft keyboard by asking the input method service, with the caller's flags, to close it
 * for the window that holds the given view.
 */
package com.ixsaro.shoppingguide.util.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(View view, int flags) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The request is keyed by the view's window token, so the view must be attached to a
        // window for it to reach that window.
        manager.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}
