/*
 * Shows an XPopup confirm dialog explaining why a permission is needed. Its confirm button opens
 * the system details page for this app, where the user can grant the permission, and cancel only
 * closes the dialog.
 */
package com.zennevik.life.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lxj.xpopup.XPopup;

/**
 * 权限提示: tells why a permission is needed and leads to the app's settings page.
 */
public class PermissionUtils {

    public static void showRequestPermissionDialog(Activity activity, String message) {
        new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asConfirm("权限申请", message, "取消", "去设置", () -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package: URI built from this app's own package name selects its page.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                }, null, false)
                .show();
    }
}
