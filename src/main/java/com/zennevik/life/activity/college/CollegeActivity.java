/*
 * Shows one college section, chosen by the type extra, as a banner plus tabbed category lists,
 * with a floating share button. initView reads the extras, adds the floating button and maps type
 * to a banner page id. loadData then requests the banner page and the category list in parallel.
 * The category response builds one fragment and one tab title per category: course lists for type
 * 4 and college lists otherwise. The floating button is attached in onStart and detached in
 * onStop.
 */
package com.zennevik.life.activity.college;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zennevik.life.R;
import com.zennevik.life.activity.basic.SharePosterActivity;
import com.zennevik.life.activity.basic.SinglePageDetailActivity;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.base.BaseViewPagerAdapter;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.ActivityCollegeBinding;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.CollegeCategory;
import com.zennevik.life.entity.SinglePage;
import com.zennevik.life.fragment.CollegeListFragment;
import com.zennevik.life.fragment.CourseListFragment;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * 学院分类列表
 */
public class CollegeActivity extends BaseActivity<ActivityCollegeBinding> {

    private String title;
    private int type;
    private int docId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        title = getIntent().getStringExtra("title");
        // Defaults to 3 when the extra is absent. Type is both the category parent_id and the key
        // that picks docId.
        type = getIntent().getIntExtra("type", 3);
        mBinding.layoutTitle.tvTitle.setText(title);

        //加载浮窗
        FloatingView.get().icon(R.mipmap.float_btn_share);
        FloatingView.get().add();
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                // Tapping the floating button opens the share poster screen.
                startActivity(new Intent(mContext, SharePosterActivity.class));
            }
        });
        // Maps types 1 to 4 onto banner page ids 6 to 9. Any other type leaves docId at its
        // default of 0.
        switch (type) {
            case 1:
                docId = 6;
                break;
            case 2:
                docId = 7;
                break;
            case 3:
                docId = 8;
                break;
            case 4:
                docId = 9;
                break;
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadBanner();
        loadCategory();
    }

    private void loadBanner() {
        // Cancels any in-flight banner request with the same tag before posting a new one.
        OkGo.<BaseTResp<SinglePage>>getInstance().cancelTag("https://api.lifeapp.example/api/Page/single");
        PostRequest<BaseTResp<SinglePage>> request = OkGo.<BaseTResp<SinglePage>>post("https://api.lifeapp.example/api/Page/single")
                .params("doc_id", docId)
                .tag("https://api.lifeapp.example/api/Page/single");
        request.execute(new JsonCallback<BaseTResp<SinglePage>>() {
            @Override
            public void onSuccess(Response<BaseTResp<SinglePage>> response) {
                SinglePage entity = response.body().data;
                // The banner keeps its layout state until a page comes back; only then is it
                // loaded, shown and made clickable.
                if (entity != null) {
                    GlideManager.loadImg(entity.thumb, mBinding.ivBanner, R.mipmap.ic_placeholder);
                    mBinding.ivBanner.setVisibility(View.VISIBLE);
                    mBinding.ivBanner.setOnClickListener(view -> {
                        // Opens the page by the doc_id in the response, not the docId that was
                        // sent.
                        startActivity(SinglePageDetailActivity.actionToActivity(mContext, entity.doc_id));
                    });
                }
            }

            @Override
            public void onError(Response<BaseTResp<SinglePage>> response) {
                super.onError(response);
            }
        });
    }

    private void loadCategory() {
        OkGo.<BaseTResp<List<CollegeCategory>>>getInstance().cancelTag("https://api.lifeapp.example/api/College/getCategoryList");
        PostRequest<BaseTResp<List<CollegeCategory>>> request = OkGo.<BaseTResp<List<CollegeCategory>>>post("https://api.lifeapp.example/api/College/getCategoryList")
                .params("parent_id", type)
                .tag("https://api.lifeapp.example/api/College/getCategoryList");
        request.execute(new JsonCallback<BaseTResp<List<CollegeCategory>>>() {
            @Override
            public void onSuccess(Response<BaseTResp<List<CollegeCategory>>> response) {
                // Hands the returned categories to refresh, which rebuilds the pager and tabs.
                refresh(response.body().data);
            }

            @Override
            public void onError(Response<BaseTResp<List<CollegeCategory>>> response) {
                super.onError(response);
                // Shows the exception message carried by the failed response.
                ToastUtils.showToast(response.getException().getMessage());
            }
        });
    }

    private void refresh(List<CollegeCategory> data) {
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager());
        String[] titles = new String[data.size()];
        CollegeCategory entity;
        // Titles and fragments are added in the same index order, so tab i shows category i. For
        // example, categories A and B give titles [A, B] and two fragments.
        for (int i = 0, len = data.size(); i < len; i++) {
            entity = data.get(i);
            titles[i] = entity.name;
            if (type == 4) {
                // Type 4 lists courses for each category; every other type lists college entries.
                adapter.addFragment(CourseListFragment.getInstance(entity.cat_id));
            } else {
                adapter.addFragment(CollegeListFragment.getInstance(entity.cat_id));
            }
        }

        mBinding.viewpager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipe.
        mBinding.viewpager.setOffscreenPageLimit(3);
        // Binds the tab strip after the adapter is set and labels the tabs with titles in pager
        // order.
        mBinding.slidingTab.setViewPager(mBinding.viewpager, titles);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        FloatingView.get().attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FloatingView.get().detach(this);
    }

    /**
     * Builds the Intent this screen reads: type picks the section and title fills the title bar.
     */
    public static Intent actionToActivity(Context context, String title, int type) {
        Intent intent = new Intent(context, CollegeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        return intent;
    }
}
