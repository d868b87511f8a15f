/*
 * Shows three full-screen introduction images in a ViewPager with the system bars hidden. initView
 * builds one ImageView per image and hands the list to GuidePageAdapter. It also listens for page
 * changes to restyle two indicator views and to hide their container on the last page. Only the
 * last image responds to taps: a tap opens MainActivity, writes false under the "frist_open"
 * preference key and finishes, so Back from MainActivity does not return here.
 */
package com.zennevik.life.activity.basic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.databinding.ActivityGuideBinding;
import com.zennevik.life.utils.SPHelper;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity<ActivityGuideBinding> {

    /**
     * Built once in initView and shared with the adapter, which adds and removes these same View
     * objects rather than creating new ones; the list order is the page order.
     */
    private List<View> viewList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();

        // Page order follows this array, and the last index is treated as the exit page below, so
        // adding an image moves the tap-to-enter behaviour while the onPageSelected cases stay
        // fixed at 0–2.
        int[] mImageIds = new int[]{R.mipmap.bg_guide_1, R.mipmap.bg_guide_2, R.mipmap.bg_guide_3};
        viewList = new ArrayList<View>();
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < mImageIds.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setBackgroundResource(mImageIds[i]);
            // Only the final page is enabled and gets a click listener; earlier pages ignore taps,
            // so the user has to swipe to the end to leave.
            if (i == mImageIds.length - 1) {
                imageView.setEnabled(true);
                imageView.setOnClickListener(v -> enterMainActivity());
            } else {
                imageView.setEnabled(false);
            }
            viewList.add(imageView);
        }
        //设置Adapter
        mBinding.viewPager.setAdapter(new GuidePageAdapter(viewList));
        // ViewPager does not call onPageSelected for the page shown when the adapter is first set,
        // so the indicator look on page 0 at launch is not set by this listener.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The green_instructions drawable sits on v2 for page 0 and on v1 for page 1. On
                // page 2 the whole indicator row is hidden, and swiping back to page 1 makes it
                // visible again. Positions outside 0–2 change nothing.
                switch (position) {
                    case 0:
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        mBinding.v1.setBackground(mContext.getResources().getDrawable(R.drawable.white_instructions));
                        mBinding.v2.setBackground(mContext.getResources().getDrawable(R.drawable.green_instructions));
                        break;
                    case 1:
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        mBinding.v1.setBackground(mContext.getResources().getDrawable(R.drawable.green_instructions));
                        mBinding.v2.setBackground(mContext.getResources().getDrawable(R.drawable.white_instructions));
                        break;
                    case 2:
                        mBinding.llLayout.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 跳转到首页，并将 frist_open 设为false
     */
    private void enterMainActivity() {
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        SPHelper.setBooleanSF("frist_open", false);
        finish();
    }


    /**
     * Wraps the pre-built page views without copying them; getCount returns 0 when given a null
     * list.
     */
    class GuidePageAdapter extends PagerAdapter {
        //填充的数据源
        private List<View> viewList;

        public GuidePageAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            if (viewList != null)
                return viewList.size();
            return 0;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //这个方法用来实例化页卡
            container.addView(viewList.get(position));
            // The page View itself is returned as the key object, which is why isViewFromObject
            // can compare by identity.
            return viewList.get(position);
        }

        /**
         * Removal is required because the same View instance is added again by instantiateItem
         * when the user swipes back, and a view that still has a parent cannot be added to another
         * container.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //这个方法用来销毁页卡
            container.removeView(viewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
