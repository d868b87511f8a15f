/*
 * Full-screen pager over a list of image addresses passed in the intent, opened at a given index.
 * The title shows the 1-based position over the total and updates on every swipe. actionToActivity
 * writes the two extras that initView reads.
 */
package com.zennevik.life.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.zennevik.life.adapter.ImagePreviewAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.databinding.ActivityPhotoPreviewBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class PhotoPreviewActivity extends BaseActivity<ActivityPhotoPreviewBinding> {

    private ArrayList<String> images;
    private int currentPos;
    private ImagePreviewAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        Intent intent = getIntent();
        currentPos = intent.getIntExtra("pos", 0);
        images = intent.getStringArrayListExtra("images");
        mAdapter = new ImagePreviewAdapter(this, images);
        mBinding.viewPager.setAdapter(mAdapter);
        // The listener is added after this call, so the first title is set by hand below.
        mBinding.viewPager.setCurrentItem(currentPos);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPos = position;
                // Left-to-right evaluation adds the ints first: position 0 of 5 images shows
                // "1/5", not "01/5".
                mBinding.layoutTitle.tvTitle.setText(currentPos + 1 + "/" + images.size());
            }
        });
        // Sets the title for the starting page, which the page listener does not report.
        mBinding.layoutTitle.tvTitle.setText(currentPos + 1 + "/" + images.size());
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * The "images" and "pos" keys must match those read in initView; pos should fall within the
     * list.
     */
    public static Intent actionToActivity(Context context, ArrayList<String> images, int pos) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("pos", pos);
        return intent;
    }
}
