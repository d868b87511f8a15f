/*
 * Shows one course: it fetches the course's detail from the server, fills the title, description,
 * a catalog/info pager, recommended goods and a video player, and only lets the video start when
 * the detail says the course has been bought. The launching intent carries a Course whose id
 * drives the detail request, and every successful response replaces the stored detail and rebuilds
 * the views from it. The isPlay flag, set on the first permitted play, makes later catalog
 * switches through refreshVideo start playing at once. A RefreshVipEvent re-runs the whole load so
 * that a purchase made on the VIP page unlocks the video without reopening the screen.
 */
package com.zennevik.life.activity.college;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.zennevik.life.activity.mall.GoodsDetailActivity;
import com.zennevik.life.activity.user.VipPrivilegeActivity;
import com.zennevik.life.adapter.RecommendGoodsAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.base.BaseViewPagerAdapter;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityCourseDetailBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.Course;
import com.zennevik.life.entity.CourseDetail;
import com.zennevik.life.entity.RecommendGoods;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.RefreshVipEvent;
import com.zennevik.life.fragment.CollegeCatalogFragment;
import com.zennevik.life.fragment.CollegeInfoFragment;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.widget.HSpacesItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailActivity extends BaseActivity<ActivityCourseDetailBinding> {

    /**
     * Parcelable read in initView under the key "course", the same key actionToActivity writes.
     */
    private Course course;
    /**
     * Latest server detail; null until the first successful response, and the holder click
     * listener reads it at click time.
     */
    private CourseDetail detail;
    private RecommendGoodsAdapter goodsAdapter;

    /**
     * Becomes true after the user first starts playback and is never reset, so each later
     * refreshVideo call autostarts the chosen entry.
     */
    private boolean isPlay = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();

        // When the extra is missing the title and placeholder image stay unset.
        course = getIntent().getParcelableExtra("course");
        if (course != null) {
            mBinding.layoutTitle.tvTitle.setText(course.title);
            GlideManager.loadImg(course.thumb, mBinding.ivHolder);
        }

        mBinding.rvRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        goodsAdapter = new RecommendGoodsAdapter();
        mBinding.rvRecommend.setAdapter(goodsAdapter);
        mBinding.rvRecommend.addItemDecoration(new HSpacesItemDecoration(AutoSizeUtils.dp2px(mContext,16)));
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadDetail();
    }

    private void loadDetail() {
        // Cancelling by the same tag drops any earlier detail request, so a reload triggered by a
        // VIP event replaces one still in flight.
        OkGo.getInstance().cancelTag("https://wapapp.example/api/Course/getCourseInfo");
        OkGo.<BaseTResp<CourseDetail>>post("https://wapapp.example/api/Course/getCourseInfo")
                .params("course_id", course.course_id)
                .tag("https://wapapp.example/api/Course/getCourseInfo")
                .execute(new JsonCallback<BaseTResp<CourseDetail>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<CourseDetail>> response) {
                        // A response with no data leaves the previous detail and views as they
                        // were.
                        if (response.body().data != null) {
                            detail = response.body().data;
                            refreshDetail();
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<CourseDetail>> response) {
                        super.onError(response);
                        ToastUtils.showToast(response.getException().getMessage());
                    }
                });
    }

    private void refreshDetail() {
        mBinding.tvCollegaTitle.setText(detail.title);
        mBinding.tvDesc.setText(detail.remark);
        refreshRecommend();

        // A new pager adapter is built on every refresh, so a reload rebuilds both tabs from the
        // new catalog and content.
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(CollegeCatalogFragment.getInstance(detail.catalog));
        adapter.addFragment(CollegeInfoFragment.getInstance(detail.content));
        String[] titles = new String[] {"目录", "详情"};
        mBinding.viewpager.setAdapter(adapter);
        mBinding.slidingTab.setViewPager(mBinding.viewpager, titles);

        // Only the first catalog entry is preloaded; on an empty catalog the player and duration
        // stay unset.
        if (detail.catalog.size() > 0) {
            CourseDetail.Catalog catalog = detail.catalog.get(0);
            GlideManager.loadImg(catalog.url, mBinding.jzVideo.posterImageView);
            mBinding.jzVideo.setUp(catalog.url, catalog.title);
            mBinding.tvDuration.setText("时长：" + catalog.duration);
        }

        mBinding.flHolder.setOnClickListener(v -> {
            // is_buy of 0 means not purchased: the purchase prompt shows instead of the video, and
            // any other value allows playback.
            if (detail.is_buy == 0) {
                showBuyingTip();
            } else {
                if (detail.catalog.size() > 0) {
                    // Hiding the holder uncovers the player underneath before playback starts.
                    mBinding.flHolder.setVisibility(View.GONE);
                    mBinding.jzVideo.startVideo();
                    isPlay = true;
                } else {
                    ToastUtils.showToast("当前暂无视频");
                }
            }
        });
    }

    private void refreshRecommend() {
        // A null or empty goods list hides the whole recommend section rather than showing an
        // empty row.
        if (detail.goods == null || detail.goods.size() <= 0) {
            mBinding.llRecommend.setVisibility(View.GONE);
        } else {
            goodsAdapter.setNewInstance(detail.goods);
            mBinding.llRecommend.setVisibility(View.VISIBLE);
        }
    }

    private void showBuyingTip() {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        // Confirming opens the VIP page, the cancel button has no action, and the popup is
        // destroyed when dismissed so it is built again on each prompt.
        builder.isDestroyOnDismiss(true).asConfirm("", "尊敬的顾客您好，视频需要购买对应套餐才能观看。", "暂不购买", "立即购买",
                () -> {
                    startActivity(new Intent(mContext, VipPrivilegeActivity.class));
                }, null, false).show();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());

        // Tapping a recommended item opens that item's goods detail by its goods_id.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendGoods goods = goodsAdapter.getItem(position);
            startActivity(GoodsDetailActivity.actionToActivity(mContext, goods.goods_id));
        });
    }

    public static Intent actionToActivity(Context context, Course course) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("course", course);
        return intent;
    }

    /**
     * Switches the player to another catalog entry; reset stops the current video first so setUp
     * loads the new url, e.g. picking a second entry after playing the first starts the second
     * right away.
     */
    public void refreshVideo(CourseDetail.Catalog catalog) {
        mBinding.jzVideo.reset();
        GlideManager.loadImg(catalog.url, mBinding.jzVideo.posterImageView);
        mBinding.jzVideo.setUp(catalog.url, catalog.title);
        mBinding.tvDuration.setText("时长：" + catalog.duration);

        if (isPlay) mBinding.jzVideo.startVideo();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground; isPlay keeps its value, so a
        // later catalog switch still autostarts.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected boolean isRegisterEvent() {
        // Answers true to the base activity's event-registration check, which onMessageEvent below
        // relies on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        if (event instanceof RefreshVipEvent) {
            // Reloads the detail so a new is_buy value unlocks the video after a purchase.
            loadData();
        }
    }
}
