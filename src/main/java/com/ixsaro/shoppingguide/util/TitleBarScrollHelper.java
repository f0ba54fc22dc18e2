package com.ixsaro.shoppingguide.util;

import android.content.Context;
import android.view.View;

public class TitleBarScrollHelper {

    public static void updateTitleBar(Context context, int y, int oldY, View titleBar) {
    }
}
