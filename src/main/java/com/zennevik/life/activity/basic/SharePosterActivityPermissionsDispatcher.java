/*
 * Guards SharePosterActivity.savePic behind the write-storage permission.
 * savePicWithPermissionCheck saves at once when the permission is granted. Otherwise it passes a
 * request object to onShowRationale or asks the system directly. The system's answer comes back
 * through onRequestPermissionsResult, which saves or reports a refusal.
 */
package com.zennevik.life.activity.basic;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SharePosterActivityPermissionsDispatcher {
    /**
     * Request code used to tell this permission result apart from others in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_SAVEPIC = 1;

    private static final String[] PERMISSION_SAVEPIC = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private SharePosterActivityPermissionsDispatcher() {
    }

    static void savePicWithPermissionCheck(SharePosterActivity target) {
        // Has the permission, so save now. Needs a rationale, so hand over a request to proceed or
        // cancel. Otherwise, ask the system.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVEPIC)) {
            target.savePic();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEPIC)) {
            target.onShowRationale(new SharePosterActivitySavePicPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SAVEPIC, REQUEST_SAVEPIC);
        }
    }

    static void onRequestPermissionsResult(SharePosterActivity target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
        case REQUEST_SAVEPIC:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.savePic();
            } else {
                // After a refusal, no rationale flag is read as "never ask again". With the flag
                // set, it is treated as a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEPIC)) {
                    target.onNeverAskAgain();
                } else {
                    target.onDenied();
                }
            }
            break;
        default:
            break;
        }
    }

    private static final class SharePosterActivitySavePicPermissionRequest implements PermissionRequest {
        /**
         * Weak, so a request held after the activity is gone does not keep it alive. Both methods
         * return quietly once it has been collected.
         */
        private final WeakReference<SharePosterActivity> weakTarget;

        private SharePosterActivitySavePicPermissionRequest(SharePosterActivity target) {
            this.weakTarget = new WeakReference<SharePosterActivity>(target);
        }

        @Override
        public void proceed() {
            SharePosterActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SAVEPIC, REQUEST_SAVEPIC);
        }

        @Override
        public void cancel() {
            SharePosterActivity target = weakTarget.get();
            if (target == null) return;
            target.onDenied();
        }
    }
}
