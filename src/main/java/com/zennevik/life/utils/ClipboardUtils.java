package com.zennevik.life.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zennevik.life.MyApp;

/**
 * 剪贴板工具类
 */
public class ClipboardUtils {

    /**
     * Puts the text on the clipboard and tells the user.
     */
    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) MyApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showToast("已复制到剪贴板");
    }
}
