/*
 * Reads the first clipboard item through the application context as trimmed text, and returns an
 * empty string when the clipboard holds no clip or no items.
 */
package com.ixsaro.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ixsaro.shoppingguide.GuideApplication;

/**
 * 剪贴板中的搜索关键词
 */
public class ClipboardKeyword {

    public static String getKeyword() {
        Context context = GuideApplication.getContext();
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns non-text items, such as a URI, into text.
        return clip.getItemAt(0).coerceToText(context).toString().trim();
    }
}
