/*
 * Shows one college entry passed in as a serialized College. Its title and cover appear at once,
 * and the fetched description, rich content fragment, video and recommended goods follow.
 * loadDetail requests the detail by c_id. When data arrives, refreshDetail fills the views and
 * refreshRecommend shows or hides the goods row. Playback starts only when the cover holder is
 * tapped. Back lets the player handle the press first, and pausing releases all videos.
 */
package com.zennevik.life.activity.college;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.zennevik.life.R;
import com.zennevik.life.activity.mall.GoodsDetailActivity;
import com.zennevik.life.adapter.RecommendGoodsAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityCollegeDetailBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.College;
import com.zennevik.life.entity.CollegeDetail;
import com.zennevik.life.fragment.CollegeInfoFragment;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.widget.HSpacesItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 学院详情
 */
public class CollegeDetailActivity extends BaseActivity<ActivityCollegeDetailBinding> {

    private College college;
    private RecommendGoodsAdapter goodsAdapter;
    private CollegeDetail detail;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        college = (College) getIntent().getSerializableExtra("college");
        if (college != null) {
            mBinding.layoutTitle.tvTitle.setText(college.title);
            // The thumb fills the cover holder until the user taps to start the video.
            GlideManager.loadImg(college.thumb, mBinding.ivHolder);
        }

        mBinding.rvRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        goodsAdapter = new RecommendGoodsAdapter();
        mBinding.rvRecommend.setAdapter(goodsAdapter);
        // Converts 16 dp to pixels for the gap between the horizontal goods cards.
        mBinding.rvRecommend.addItemDecoration(new HSpacesItemDecoration(AutoSizeUtils.dp2px(mContext, 16)));
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadDetail();
    }

    private void loadDetail() {
        OkGo.<BaseTResp<CollegeDetail>>getInstance().cancelTag("https://api.lifeapp.example/api/College/getInfo");
        PostRequest<BaseTResp<CollegeDetail>> request = OkGo.<BaseTResp<CollegeDetail>>post("https://api.lifeapp.example/api/College/getInfo")
                .params("c_id", college.c_id)
                .tag("https://api.lifeapp.example/api/College/getInfo");
        request.execute(new JsonCallback<BaseTResp<CollegeDetail>>() {
            @Override
            public void onSuccess(Response<BaseTResp<CollegeDetail>> response) {
                // Null data leaves only the title and cover from the passed College on screen.
                if (response.body().data != null) {
                    detail = response.body().data;
                    refreshDetail();
                }
            }

            @Override
            public void onError(Response<BaseTResp<CollegeDetail>> response) {
                super.onError(response);
                ToastUtils.showToast(response.getException().getMessage());
            }
        });
    }

    private void refreshDetail() {
        mBinding.tvCollegaTitle.setText(detail.title);
        mBinding.tvDesc.setText(detail.remark);
        // commitAllowingStateLoss lets the replace go through even if the response arrives after
        // the activity state was saved, where commit would throw.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_content, CollegeInfoFragment.getInstance(detail.content))
                .commitAllowingStateLoss();
        //视频设置
        GlideManager.loadImg(detail.video, mBinding.jzVideo.posterImageView);
        // setUp only prepares the player with the URL and title; playback waits for the holder tap
        // below.
        mBinding.jzVideo.setUp(detail.video, detail.title);
        mBinding.flHolder.setOnClickListener(view -> {
            // Hiding the holder uncovers the player before playback starts.
            mBinding.flHolder.setVisibility(View.GONE);
            mBinding.jzVideo.startVideo();
        });
        refreshRecommend();
    }

    private void refreshRecommend() {
        // The goods row shows only for a non-null, non-empty list and is hidden otherwise.
        if (detail.goods != null && detail.goods.size() > 0) {
            goodsAdapter.setNewInstance(detail.goods);
            mBinding.llRecommend.setVisibility(View.VISIBLE);
        } else {
            mBinding.llRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });

        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens goods detail for the goods_id at the clicked position.
            startActivity(GoodsDetailActivity.actionToActivity(mContext, goodsAdapter.getItem(position).goods_id));
        });
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the player has consumed the press, such as leaving
        // fullscreen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player when the screen pauses, so playback does not go on in
        // the background.
        Jzvd.releaseAllVideos();
    }

    /**
     * Puts the College into the Intent as a Serializable, which initView reads back with
     * getSerializableExtra.
     */
    public static Intent actionToActivity(Context context, College college) {
        Intent intent = new Intent(context, CollegeDetailActivity.class);
        intent.putExtra("college", college);
        return intent;
    }
}
