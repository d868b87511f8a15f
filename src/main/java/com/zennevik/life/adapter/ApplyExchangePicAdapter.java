/*
 * Thumbnails of the images picked for an after-sale request, one row per LocalMedia.
 */
package com.zennevik.life.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennevik.life.R;
import com.zennevik.life.utils.GlideManager;
import com.luck.picture.lib.entity.LocalMedia;

//申请售后 选择图片
public class ApplyExchangePicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public ApplyExchangePicAdapter() {
        super(R.layout.item_apply_exchange_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia localMedia) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        // Loads the compressed copy's path, not the original file path.
        GlideManager.loadImg(localMedia.getCompressPath(), imageView);
    }
}
