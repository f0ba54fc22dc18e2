/*
 * An AlertDialog.Builder that is built from an Activity and adds nothing of its own.
 */
package com.ixsaro.shoppingguide.ui.widget.dialog.confirm;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

public class KeywordDialogBuilder extends AlertDialog.Builder {

    public KeywordDialogBuilder(Activity activity) {
        super(activity);
    }
}
