/*
 * Passes the picture selector's result back to SettingActivity by sending the first picked item's
 * compressed file path to uploadPic; cancelling takes no action.
 */
package com.zennevik.life.activity.basic;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

class PictureSelectCallback implements OnResultCallbackListener<LocalMedia> {
    final SettingActivity activity;

    PictureSelectCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        activity.uploadPic(result.get(0).getCompressPath());
    }

    @Override
    public void onCancel() {
    }
}
