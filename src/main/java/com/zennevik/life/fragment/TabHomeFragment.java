/*
 * Builds the home tab: an eight-tile menu grid, two image banners, nutrition and cooking lists, a
 * fan grid, a user carousel, a video poster and a scrolling row of article titles. initView sets
 * up each list's layout manager and adapter, then sends two asynchronous POST requests, loadIndex
 * and loadAricle, whose callbacks fill those views; pull-to-refresh sends both again. initEvent
 * wires taps, which route through jump or the menu switch, and a scroll listener that flips the
 * title bar between a transparent style and a white one. The cached userInfo gates the sign-in and
 * health entries; loadData reads it from SPHelper, a login change rereads it, and
 * loadHealthCardStatus refreshes it.
 */
package com.zennevik.life.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.zennevik.life.R;
import com.zennevik.life.activity.basic.ArticleDetailActivity;
import com.zennevik.life.activity.basic.HealthStewardActivity;
import com.zennevik.life.activity.basic.LoginActivity;
import com.zennevik.life.activity.basic.MessageCenterActivity;
import com.zennevik.life.activity.basic.WebViewActivity;
import com.zennevik.life.activity.college.CollegeActivity;
import com.zennevik.life.activity.mall.CategoryDetailActivity;
import com.zennevik.life.activity.mall.GoodsDetailActivity;
import com.zennevik.life.activity.mall.SearchActivity;
import com.zennevik.life.activity.user.SignInActivity;
import com.zennevik.life.adapter.HeartAdapter;
import com.zennevik.life.adapter.HomeCookingTypeAdapter;
import com.zennevik.life.adapter.HomeFansAdapter;
import com.zennevik.life.adapter.HomeNutritionTypeAdapter;
import com.zennevik.life.adapter.HomeTopMenuAdapter;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.callback.JsonCallback;
import com.zennevik.life.databinding.FragmentTabHomeBinding;
import com.zennevik.life.entity.Article;
import com.zennevik.life.entity.BaseTResp;
import com.zennevik.life.entity.HomeIndex;
import com.zennevik.life.entity.HomeTopMenu;
import com.zennevik.life.entity.UserInfo;
import com.zennevik.life.event.GoToXiaoXianMallEvent;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.LoginChangeEvent;
import com.zennevik.life.event.UserInfoEvent;
import com.zennevik.life.utils.GlideManager;
import com.zennevik.life.utils.SPHelper;
import com.zennevik.life.utils.ToastUtils;
import com.zennevik.life.widget.GridSpaceItemDecoration;
import com.zennevik.life.widget.HSpacesItemDecoration;
import com.zennevik.life.widget.HomeAlertDialog;
import com.zennevik.life.widget.StaggeredDividerItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the latest index payload and the adapters its callback fills; mScrollY and topBannerHeight
 * are shared by the scroll listener and by the status-bar calls in onViewCreated and
 * onHiddenChanged.
 */
public class TabHomeFragment extends BaseFragment<FragmentTabHomeBinding> {
    private HomeTopMenuAdapter topMenuAdapter;
    /**
     * Null means not logged in for the menu checks; set by loadData and by loadHealthCardStatus.
     */
    private UserInfo userInfo;
    /**
     * Last non-null index payload; replaced on each successful loadIndex.
     */
    private HomeIndex homeIndex;
    private HomeNutritionTypeAdapter nutritionTypeAdapter;
    private HomeCookingTypeAdapter cookingTypeAdapter;
    private HomeFansAdapter fansAdapter;
    /**
     * Only the newest-article dialog created in loadAricle is stored here.
     */
    private HomeAlertDialog alertDialog;
    /**
     * Pixel height of the top banner area, 380dp converted in initView; every scroll threshold is
     * measured from it.
     */
    private int topBannerHeight;
    /**
     * Last vertical offset reported by the scroll listener; it stays 0 until the first scroll.
     */
    private int mScrollY = 0;
    private int currentGoodsTypePos = -1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On first creation mScrollY is 0 and topBannerHeight is never negative, so this test is
        // false and status-bar text starts light, matching the transparent title over the banner.
        ImmersionBar.with(this).titleBar(R.id.fl_title).statusBarDarkFont(mScrollY > topBannerHeight).init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topBannerHeight = AutoSizeUtils.dp2px(mContext, 380);
        // initTopMenu is the only place topMenuAdapter is created, and initEvent calls a method on
        // it, so initEvent would throw a NullPointerException if it ran before this line.
        initTopMenu();
        mBinding.rvNutrition.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        nutritionTypeAdapter = new HomeNutritionTypeAdapter();
        mBinding.rvNutrition.setAdapter(nutritionTypeAdapter);
        mBinding.rvNutrition.addItemDecoration(new HSpacesItemDecoration(AutoSizeUtils.dp2px(mContext, 10)));
        // Three-column grid; the 3 passed to GridSpaceItemDecoration below repeats this span
        // count, so change both together.
        mBinding.rvCookingType.setLayoutManager(new GridLayoutManager(mContext, 3));
        cookingTypeAdapter = new HomeCookingTypeAdapter();
        mBinding.rvCookingType.setAdapter(cookingTypeAdapter);
        int space = AutoSizeUtils.dp2px(mContext, 10);
        mBinding.rvCookingType.addItemDecoration(new GridSpaceItemDecoration(3, space, space));
        // Two vertical staggered columns, so fan cards of different heights sit in independent
        // columns.
        mBinding.rvFans.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        fansAdapter = new HomeFansAdapter();
        mBinding.rvFans.setAdapter(fansAdapter);
        mBinding.rvFans.addItemDecoration(new StaggeredDividerItemDecoration(mContext, 10));
        // Both requests are asynchronous and fill separate views, so neither waits for the other.
        loadIndex();
        loadAricle();
    }

    private void loadIndex() {
        // Cancelling by the same tag first drops any earlier index request still in flight, so a
        // quick second refresh does not leave two responses racing to fill the same views.
        OkGo.getInstance().cancelTag("https://app.shop.example/api/Mall/index");
        PostRequest<BaseTResp<HomeIndex>> request = OkGo.post("https://app.shop.example/api/Mall/index");
        request.tag("https://app.shop.example/api/Mall/index").execute(new JsonCallback<BaseTResp<HomeIndex>>() {
            @Override
            public void onSuccess(Response<BaseTResp<HomeIndex>> response) {
                // A null data field leaves every view as it was; only onFinish below still runs to
                // stop the refresh indicator.
                if (response.body().data != null) {
                    homeIndex = response.body().data;
                    // Only the top banner gets a line indicator; the center ad banner reuses
                    // HomeBannerAdapter without one, so taps on either go through jump.
                    mBinding.bannerTop
                            .addBannerLifecycleObserver(TabHomeFragment.this) //添加生命周期观察者
                            .setAdapter(new HomeBannerAdapter(homeIndex.banner))
                            .setIndicator(new RoundLinesIndicator(TabHomeFragment.this.getContext()));
                    mBinding.bannerCenter
                            .addBannerLifecycleObserver(TabHomeFragment.this)
                            .setAdapter(new HomeBannerAdapter(homeIndex.ad));
                    nutritionTypeAdapter.setList(homeIndex.nutrition);
                    // The first cooking entry is not a grid cell: its ad_code image fills the
                    // cooking-college header and the remaining entries fill the grid. With one
                    // entry, subList(1, 1) is empty and the grid clears; with none, this block is
                    // skipped and the grid keeps its old items.
                    if (homeIndex.cooking != null && homeIndex.cooking.size() > 0) {
                        GlideManager.loadImg(homeIndex.cooking.get(0).ad_code, mBinding.ivCookingCollege);
                        cookingTypeAdapter.setList(homeIndex.cooking.subList(1, homeIndex.cooking.size()));
                    }
                    // The carousel hides its own indicator and drives the separate indicator view
                    // instead, which is sized to the user count and moved in onPageSelected.
                    mBinding.banner.setIndicatorVisible(false);
                    mBinding.banner.setPages(homeIndex.users, new MZHolderCreator<UserBannerViewHolder>() {
                        @Override
                        public UserBannerViewHolder createViewHolder() {
                            return new UserBannerViewHolder();
                        }
                    });
                    mBinding.indicator.setCount(homeIndex.users.size());
                    // Only page selection matters; the other two callbacks exist because the
                    // interface requires them.
                    mBinding.banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            mBinding.indicator.setSelected(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    fansAdapter.setList(homeIndex.fans);
                    // One video URL is the source for both the poster image and the player; the
                    // player title is empty.
                    GlideManager.loadImg(homeIndex.video, mBinding.jzVideo.posterImageView);
                    mBinding.jzVideo.setUp(homeIndex.video, "");
                }
            }

            @Override
            public void onError(Response<BaseTResp<HomeIndex>> response) {
                // super runs first so JsonCallback's own error handling happens before the toast.
                super.onError(response);
                ToastUtils.showToast(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after both success and error, so the pull-to-refresh
                // indicator stops in every case, including a response with null data.
                mBinding.refresh.finishRefresh();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Only the locally saved user is read here; there is no network call, so login state is
        // whatever SPHelper last stored.
        userInfo = SPHelper.getUserInfo();

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // A refresh reloads the index and the article list, but not userInfo.
        mBinding.refresh.setOnRefreshListener(refreshLayout -> {
            loadIndex();
            loadAricle();
        });
        topMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeTopMenu item = topMenuAdapter.getItem(position);
            // Cases follow list position, not the item, so they depend on the order built in
            // initTopMenu; reordering that list changes what each tile opens.
            switch (position) {
                case 0:
                    //门店
                    startActivity(GoodsDetailActivity.actionToActivity(mContext, "1"));
                    break;
                case 1:
                    //小仙商城
                    EventBus.getDefault().post(new GoToXiaoXianMallEvent());
                    break;
                case 2:
                    //签到
                    if (userInfo == null) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        startActivity(new Intent(mContext, SignInActivity.class));
                    }
                    break;
                case 3:
                    //健康管家
                    if (userInfo == null) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        // An empty card_sn may be stale, so the server copy is fetched before
                        // deciding; with a card on file the steward screen opens directly.
                        if (TextUtils.isEmpty(userInfo.card_sn)) {
                            loadHealthCardStatus();
                        } else {
                            startActivity(new Intent(mContext, HealthStewardActivity.class));
                        }
                    }
                    break;
                case 4:
                    //营养学院
                    startActivity(CollegeActivity.actionToActivity(mContext, getString(item.title), 4));
                    break;
                case 5:
                    startActivity(CollegeActivity.actionToActivity(mContext, getString(item.title), 3));
                    break;
                case 6:
                    //厨艺学院
                    startActivity(CollegeActivity.actionToActivity(mContext, getString(item.title), 1));
                    break;
                case 7:
                    startActivity(CollegeActivity.actionToActivity(mContext, getString(item.title), 2));
                    break;
            }
        });
        mBinding.nestScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mScrollY = scrollY;
                // The switch point is the banner height minus 48dp and the status-bar height. For
                // example, at 3px per dp with a 72px status bar: 1140 − 144 − 72 = 924. A scrollY
                // of 925 turns the bar white, with gray icons and dark status text; 924 or less
                // keeps it transparent, with white text and icons.
                if (scrollY > topBannerHeight - AutoSizeUtils.dp2px(mContext, 48) - ImmersionBar.getStatusBarHeight(TabHomeFragment.this)) {
                    int color = Color.parseColor("#888888");
                    mBinding.tvSearch.setTextColor(color);
                    mBinding.flTitle.setBackgroundColor(Color.WHITE);
                    mBinding.llSearch.setBackgroundResource(R.drawable.search_et_bg);
                    // mutate() gives this view its own drawable state, so the tint does not change
                    // other views that share the same icon resource.
                    mBinding.ivSearch.getDrawable().mutate().setTint(color);
                    mBinding.ivMessage.getDrawable().mutate().setTint(color);
                    // Dark status-bar text keeps it readable on the white bar; the else branch
                    // turns it light again over the banner.
                    ImmersionBar.with(TabHomeFragment.this).statusBarDarkFont(true).init();
                } else {
                    mBinding.tvSearch.setTextColor(Color.WHITE);
                    mBinding.flTitle.setBackgroundColor(Color.TRANSPARENT);
                    mBinding.llSearch.setBackgroundResource(R.drawable.home_search_bg);
                    mBinding.ivSearch.getDrawable().mutate().setTint(Color.WHITE);
                    mBinding.ivMessage.getDrawable().mutate().setTint(Color.WHITE);
                    ImmersionBar.with(TabHomeFragment.this).statusBarDarkFont(false).init();
                }
            }
        });
        mBinding.llSearch.setOnClickListener(v -> {
            startActivity(SearchActivity.actionToActivity(mContext, ""));
        });
        mBinding.ivMessage.setOnClickListener(v -> startActivity(new Intent(mContext, MessageCenterActivity.class)));
        // getItem on these adapters is passed to jump, so nutrition and cooking entries are
        // HomeIndex.Banner values and open the same targets banners do.
        nutritionTypeAdapter.setOnItemClickListener((adapter, view, position) -> jump(nutritionTypeAdapter.getItem(position)));
        cookingTypeAdapter.setOnItemClickListener((adapter, view, position) -> jump(cookingTypeAdapter.getItem(position)));
        // The header image opens the cooking college with type 1, the same code as menu position
        // 6.
        mBinding.ivCookingCollege.setOnClickListener(v -> startActivity(CollegeActivity.actionToActivity(mContext, "厨艺学院", 1)));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Coming back to this tab restores the status-bar text that matches the scroll position.
            // The next scroll event sets it again.
            ImmersionBar.with(this).statusBarDarkFont(mScrollY > topBannerHeight - AutoSizeUtils.dp2px(mContext, 48) - ImmersionBar.getStatusBarHeight(this)).init();
        }
    }

    private void loadHealthCardStatus() {
        // As in loadIndex, a previous user-info request is cancelled first, so repeated taps do
        // not stack requests.
        OkGo.getInstance().cancelTag("https://app.shop.example/api/User/getUserInfo");
        PostRequest<BaseTResp<UserInfo>> post = OkGo.post("https://app.shop.example/api/User/getUserInfo");
        post.tag("https://app.shop.example/api/User/getUserInfo")
                .execute(new JsonCallback<BaseTResp<UserInfo>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<UserInfo>> response) {
                        // With null data nothing happens: no dialog and no navigation.
                        if (response.body().data != null) {
                            // The fresh user is saved, announced with UserInfoEvent, and kept in
                            // the field, so the next tap checks the new card_sn without another
                            // request.
                            SPHelper.saveUserInfo(response.body().data);
                            EventBus.getDefault().post(new UserInfoEvent());
                            userInfo = response.body().data;
                            // If there is still no card, a confirm popup offers to open goods
                            // detail "100"; the cancel button just closes it, and
                            // isDestroyOnDismiss releases the popup once it closes.
                            if (TextUtils.isEmpty(userInfo.card_sn)) {
                                new XPopup.Builder(mContext)
                                        .isDestroyOnDismiss(true)
                                        .asConfirm("", getString(R.string.home_health_card_tip), getString(R.string.cancel), getString(R.string.btn_go), () -> {
                                            startActivity(GoodsDetailActivity.actionToActivity(mContext, "100"));
                                        }, null, false)
                                        .show();
                            } else {
                                startActivity(new Intent(mContext, HealthStewardActivity.class));
                            }
                        }
                    }
                });
    }

    /**
     * 初始化八个菜单
     */
    private void initTopMenu() {
        // Four columns give two rows of tiles. The string ids are not in numeric order (2, 1, 3,
        // 4, 7, 5, 6, 8); only list order decides which click case each tile hits in initEvent.
        List<HomeTopMenu> list = new ArrayList<>();
        list.add(new HomeTopMenu(R.mipmap.home_menu_store, R.string.home_top_menu_2));
        list.add(new HomeTopMenu(R.mipmap.home_menu_mall, R.string.home_top_menu_1));
        list.add(new HomeTopMenu(R.mipmap.home_menu_signin, R.string.home_top_menu_3));
        list.add(new HomeTopMenu(R.mipmap.home_menu_health_steward, R.string.home_top_menu_4));
        list.add(new HomeTopMenu(R.mipmap.home_menu_nutrition_college, R.string.home_top_menu_7));
        list.add(new HomeTopMenu(R.mipmap.home_menu_marking_college, R.string.home_top_menu_5));
        list.add(new HomeTopMenu(R.mipmap.home_menu_cooking_college, R.string.home_top_menu_6));
        list.add(new HomeTopMenu(R.mipmap.home_menu_media, R.string.home_top_menu_8));
        mBinding.rvTopMenu.setLayoutManager(new GridLayoutManager(mContext, 4));
        topMenuAdapter = new HomeTopMenuAdapter();
        topMenuAdapter.setList(list);
        mBinding.rvTopMenu.setAdapter(topMenuAdapter);
    }

    private void loadAricle() {
        OkGo.getInstance().cancelTag("https://app.shop.example/api/Article/getArticleList");
        PostRequest<BaseTResp<List<Article>>> post = OkGo.post("https://app.shop.example/api/Article/getArticleList");
        // Requests page 1 with num 10; the result feeds both the marquee and the newest-article
        // dialog.
        post.params("num", 10)
                .params("page", 1)
                .tag("https://app.shop.example/api/Article/getArticleList")
                .execute(new JsonCallback<BaseTResp<List<Article>>>() {
                    @Override
                    public void onSuccess(Response<BaseTResp<List<Article>>> response) {
                        List<Article> articles = response.body().data;
                        if (articles != null) {
                            // Titles are added in article order, so a marquee position indexes the
                            // same article in articles, which the click listener captures from
                            // this response.
                            List<String> list = new ArrayList<>();
                            for (Article article : articles) {
                                list.add(article.title);
                            }
                            mBinding.marqueeView.startWithList(list);
                            mBinding.marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, TextView tv) {
                                    startActivity(ArticleDetailActivity.actionToActivity(
                                            mContext,
                                            articles.get(position)
                                    ));
                                }
                            });
                            // The first article is treated as the newest. The dialog shows when no
                            // id is saved under last_notice or the saved id differs: saved 12 with
                            // a first article of 15 shows it, and saved 15 does not. This method
                            // only reads that key.
                            if (articles.size() > 0) {
                                Article article = articles.get(0);
                                String lastNoticeId = SPHelper.getStringSF("last_notice", "");
                                if (TextUtils.isEmpty(lastNoticeId) || !lastNoticeId.equals(article.article_id)) {
                                    //有最新的文章
                                    alertDialog = new HomeAlertDialog(mContext, article);
                                    alertDialog.show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseTResp<List<Article>>> response) {
                        // Errors get only JsonCallback's default handling; the marquee keeps its
                        // previous titles.
                        super.onError(response);
                    }
                });
    }

    /**
     * Holder for the user carousel: createView inflates one page and caches its child views, then
     * onBind fills them for each Circle. It is static, so it holds no reference to the fragment.
     */
    public static class UserBannerViewHolder implements MZViewHolder<HomeIndex.Circle> {
        private ImageView ivHead;
        private TextView tvName;
        private RecyclerView rvHeart;
        private ImageView ivIcon;
        private TextView tv_remark;
        private TextView tvContent;

        @Override
        public View createView(Context context) {
            // Inflated with a null parent, so layout attributes on the root of
            // item_home_user_banner are not applied here.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_user_banner, null);
            ivHead = inflate.findViewById(R.id.iv_head);
            tvName = inflate.findViewById(R.id.tv_name);
            rvHeart = inflate.findViewById(R.id.rv_heart);
            ivIcon = inflate.findViewById(R.id.iv_icon);
            tv_remark = inflate.findViewById(R.id.tv_remark);
            tvContent = inflate.findViewById(R.id.tv_content);
            return inflate;
        }

        @Override
        public void onBind(Context context, int position, HomeIndex.Circle data) {
            // 数据绑定
            GlideManager.loadCircleImg(data.head_pic, ivHead, R.mipmap.default_head);
            tvName.setText(data.nickname);
            GlideManager.loadRoundImg(data.thumb, ivIcon, 6f, R.mipmap.ic_placeholder);
            tv_remark.setText(data.title);
            tvContent.setText(data.remark);
            rvHeart.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // One empty string per star, so the adapter shows data.star hearts; star 3 gives three
            // entries, and 0 or a negative value gives an empty row. A new layout manager and
            // adapter are built on every bind.
            List<String> heart = new ArrayList<>();
            for (int i = 0; i < data.star; i++) {
                heart.add("");
            }
            HeartAdapter heartAdapter = new HeartAdapter(heart);
            rvHeart.setAdapter(heartAdapter);
        }
    }

    /**
     * A non-static inner class, so each image's tap can call the fragment's jump; the top banner
     * and the center ad banner both use it.
     */
    public class HomeBannerAdapter extends BannerAdapter<HomeIndex.Banner, HomeBannerAdapter.BannerViewHolder> {
        public HomeBannerAdapter(List<HomeIndex.Banner> mData) {
            super(mData);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each page is a bare ImageView that fills the banner and is center-cropped, so images
            // keep their aspect ratio and any overflow is trimmed.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, HomeIndex.Banner data, int position, int size) {
            //绑定数据
            GlideManager.loadImg(data.ad_code, holder.imageView, R.mipmap.ic_placeholder);
            // The listener captures this page's data and is set again on every bind, so a recycled
            // view opens the target of its current item.
            holder.imageView.setOnClickListener(v -> {
                jump(data);
            });
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }

    @Override
    public void onStart() {
        // Paired with onStop, so the marquee flips only while the fragment is started.
        super.onStart();
        //开始滚动
        mBinding.marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束滚动
        mBinding.marqueeView.stopFlipping();
    }

    /**
     * Routes by media_type: ad_link goes to the web view for 1, to the category list as a string
     * for 2, and to goods detail for 3; types 4 and 5 open the nutrition and cooking colleges with
     * fixed titles and codes 4 and 1. Any other type does nothing.
     */
    private void jump(HomeIndex.Banner item) {
        switch (item.media_type) {
            case 1:
                //跳转网页
                startActivity(WebViewActivity.actionToActivity(mContext, item.ad_name, item.ad_link));
                break;
            case 2:
                //跳转商品列表
                startActivity(CategoryDetailActivity.actionToActivity(mContext, item.ad_name, item.ad_link + ""));
                break;
            case 3:
                //跳转商品详情
                startActivity(GoodsDetailActivity.actionToActivity(mContext, item.ad_link));
                break;
            case 5:
                //厨艺学院
                startActivity(CollegeActivity.actionToActivity(mContext, "厨艺商学院", 1));
                break;
            case 4:
                //营养学院
                startActivity(CollegeActivity.actionToActivity(mContext, "营养商学院", 4));
                break;
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * Delivered on the main thread. Only LoginChangeEvent is handled: loadData rereads the saved
     * user so the menu checks see the new login state, but the index and articles are not
     * reloaded. Any other IEvent type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        if (event instanceof LoginChangeEvent) {
            loadData();
        }
    }
}
