/*
 * Runs a picture save only once the write-external-storage permission is held, asking the user for
 * it when needed. savePicWithPermissionCheck either saves at once or parks a pending request in
 * the shared static PENDING_SAVEPIC and starts the system prompt, possibly after a rationale. The
 * activity must forward its permission result to onRequestPermissionsResult, which runs or drops
 * the pending save and then clears it. The pending request holds the activity weakly and the
 * bitmap strongly.
 */
package com.zennevik.life.activity.mall;

import android.graphics.Bitmap;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class GoodsDetailActivityPermissionsDispatcher {
    private static final int REQUEST_SAVEPIC = 0;

    /**
     * The single permission that every check, rationale query and request in this class uses.
     */
    private static final String[] PERMISSION_SAVEPIC = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Holds at most one waiting save; a second call before the result replaces the first, so only
     * the latest bitmap is saved.
     */
    private static GrantableRequest PENDING_SAVEPIC;

    private GoodsDetailActivityPermissionsDispatcher() {
    }

    /**
     * When the permission is missing, the pending request is stored before asking, because the
     * result callback and a rationale's proceed() both depend on it.
     */
    static void savePicWithPermissionCheck(GoodsDetailActivity target, Bitmap bitmap) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVEPIC)) {
            target.savePic(bitmap);
        } else {
            PENDING_SAVEPIC = new GoodsDetailActivitySavePicPermissionRequest(target, bitmap);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEPIC)) {
                // The rationale receives the request object, so the activity can later call
                // proceed() to prompt or cancel() to report a denial.
                target.onShowRationale(PENDING_SAVEPIC);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SAVEPIC, REQUEST_SAVEPIC);
            }
        }
    }

    /**
     * Result codes other than REQUEST_SAVEPIC fall through without effect and leave any pending
     * save in place.
     */
    static void onRequestPermissionsResult(GoodsDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SAVEPIC:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_SAVEPIC != null) {
                        PENDING_SAVEPIC.grant();
                    }
                } else {
                    // After a denial, a false rationale flag is read as "never ask again"; a true
                    // flag means an ordinary denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEPIC)) {
                        target.onNeverAskAgain();
                    } else {
                        target.onDenied();
                    }
                }
                // Cleared on every outcome so a later result cannot replay an old save.
                PENDING_SAVEPIC = null;
                break;
        }
    }

    private static final class GoodsDetailActivitySavePicPermissionRequest implements GrantableRequest {
        /**
         * A weak reference, so a finished activity is not kept alive; each callback below returns
         * quietly once it is gone.
         */
        private final WeakReference<GoodsDetailActivity> weakTarget;

        private final Bitmap bitmap;

        private GoodsDetailActivitySavePicPermissionRequest(GoodsDetailActivity target, Bitmap bitmap) {
            this.weakTarget = new WeakReference<>(target);
            this.bitmap = bitmap;
        }

        @Override
        public void proceed() {
            GoodsDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_SAVEPIC, REQUEST_SAVEPIC);
        }

        @Override
        public void cancel() {
            GoodsDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onDenied();
        }

        @Override
        public void grant() {
            GoodsDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.savePic(bitmap);
        }
    }
}
