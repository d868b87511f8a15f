/*
 * Shows seven fixed membership reward categories as a horizontal strip of tabs above a swipeable
 * banner of detail pages, opening on the index passed in the "pos" extra. initView builds the
 * entries in code and hands the same list to both the strip adapter and the banner, so a strip
 * index and a page index always refer to the same entry. Selection is kept in step both ways:
 * swiping a page marks and scrolls the strip, and tapping a strip item moves the banner. initEvent
 * uses mAdapter, which only initView creates, so it must run after initView. actionToActivity
 * builds the launching Intent that carries the starting index.
 */
package com.zennevik.life.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.VipPrivilegeContentAdapter;
import com.zennevik.life.adapter.VipPrivilegeDetailAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.databinding.ActivityVipPrivilegeDetailBinding;
import com.zennevik.life.entity.VipPrivilegeDetail;
import com.zennevik.life.widget.HSpacesItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VipPrivilegeDetailActivity extends BaseActivity<ActivityVipPrivilegeDetailBinding> {

    /**
     * Adapter for the top strip. It is created in initView and then used by the page listener, by
     * initEvent and by the initial selection to mark which entry is current.
     */
    private VipPrivilegeDetailAdapter mAdapter;
    /**
     * Starting index taken from the "pos" extra, or 0 (the first entry) when the Intent has no
     * such extra.
     */
    private int pos;


    @Override
    protected void initView(Bundle savedInstanceState) {
        //沉浸式布局
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true)
                .init();
        mBinding.layoutTitle.tvTitle.setText("会员权益");
        pos = getIntent().getIntExtra("pos",0);
        // Horizontal and not reversed, so index 0 is the leftmost tab.
        mBinding.rvTop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        //设置适配器
        mAdapter = new VipPrivilegeDetailAdapter();
        mBinding.rvTop.setAdapter(mAdapter);
        // A 23dp gap, converted to pixels by AutoSizeUtils, is passed to HSpacesItemDecoration for
        // the strip items.
        mBinding.rvTop.addItemDecoration(new HSpacesItemDecoration(AutoSizeUtils.dp2px(mContext, 23)));

        // Each entry takes a title, an unselected and a selected icon resource, the target-user
        // tags, the content lines and a remark. Here each content list has one line per tag, in
        // the same order. The order of the add calls fixes the index that "pos", the strip and the
        // banner all use.
        List<VipPrivilegeDetail> list = new ArrayList<>();
        List<String> targetUserList1 = new ArrayList<>();
        targetUserList1.add("游客");
        targetUserList1.add("迷你店");
        List<String> contentList1 = new ArrayList<>();
        contentList1.add("游客权益：推荐客户成为迷你店获得 140，推荐客户购买其他产品获得产品的 5%。");
        contentList1.add("迷你店会员权益：推荐客户成为迷你店获得 1194，推荐客户购买其他产品获得产品的 10%。");
        // The remark text, including its own worked commission example, is shown verbatim in the
        // page's remark view by onBind.
        VipPrivilegeDetail vipPrivilegeDetail = new VipPrivilegeDetail("分销奖",R.mipmap.reward_1_nor,R.mipmap.reward_1_sel
                ,targetUserList1,contentList1,"VIP 以上含：合伙人，食疗卡， 全家福；所得提成的基数都 是以净值为准，举例 2980 （ 套 餐 额 ） ×94.4%=2813.12（基数） 2813.12×15%=421.97 2813.12×10%=281.31 2813.12×5%=140.66");
        list.add(vipPrivilegeDetail);

        List<String> targetUserList2 = new ArrayList<>();
        targetUserList2.add("迷你店");
        List<String> contentList2 = new ArrayList<>();
        contentList2.add("迷你店权益：获得一个分红点（条件一：1000 名内推荐 2 个、 1001-20000 名内推荐 3 个、20001-50000 之间推荐 5 个；条件二：3 个月内 消费不满 597 元的，冻结分红奖励）");
        vipPrivilegeDetail = new VipPrivilegeDetail("分红奖",R.mipmap.reward_2_nor,R.mipmap.reward_2_sel
                ,targetUserList2,contentList2,"每个分红点收益：基数÷分红 点总数（按日计算） 基数：平台日销售额的 10%， 日销售额公式：日消费额× 94.4%（100%-5%平台服务费 -6‰支付平台手续费） 自己所得分红:自己分红数 量×每个分红点收益");
        list.add(vipPrivilegeDetail);

        List<String> targetUserList3 = new ArrayList<>();
        targetUserList3.add("迷你店");
        targetUserList3.add("合伙人");
        List<String> contentList3 = new ArrayList<>();
        contentList3.add("迷你店权益：团队业绩达到 10W，奖 励 3% 团队业绩达到 40W, 奖励 4% 团队业绩达到 200W, 奖励 5%");
        contentList3.add("合伙人权益：团队业绩达到 10W， 奖励 3% 团队业绩达到 40W, 奖励 4% 团队业绩达到 200W, 奖励 5%");
        vipPrivilegeDetail = new VipPrivilegeDetail("团队奖",R.mipmap.reward_3_nor,R.mipmap.reward_3_sel
                ,targetUserList3,contentList3,"按月度统计计算");
        list.add(vipPrivilegeDetail);

        List<String> targetUserList4 = new ArrayList<>();
        targetUserList4.add("迷你店");
        targetUserList4.add("合伙人");
        List<String> contentList4 = new ArrayList<>();
        contentList4.add("迷你店权益：每 2 个不同部门分别达 到 200W 业绩 奖励一个晋级分红点");
        contentList4.add("合伙人权益：每2个不同部门分别 达到 200W 业绩 奖励一个晋级分红 点");
        vipPrivilegeDetail = new VipPrivilegeDetail("晋级奖",R.mipmap.reward_4_nor,R.mipmap.reward_4_sel
                ,targetUserList4,contentList4,"每个分红点收益：基数÷分红 点总数（按月计算） 基数：平台月总销售额的 2% 自己所得分红:自己分红数量×每个分红点收益");
        list.add(vipPrivilegeDetail);

        List<String> targetUserList5 = new ArrayList<>();
        targetUserList5.add("游客");
        targetUserList5.add("迷你店");
        targetUserList5.add("合伙人");
        List<String> contentList5 = new ArrayList<>();
        // From this entry on, the content lines are only labels with nothing after them, so these
        // pages show the labels, the tags and the remark.
        contentList5.add("游客权益：");
        contentList5.add("迷你店权益：");
        contentList5.add("合伙人权益：");
        vipPrivilegeDetail = new VipPrivilegeDetail("积分奖",R.mipmap.reward_5_nor,R.mipmap.reward_5_sel
                ,targetUserList5,contentList5,"购买送积分 1：1，免费兑换 商品还包邮");
        list.add(vipPrivilegeDetail);

        List<String> targetUserList6 = new ArrayList<>();
        targetUserList6.add("迷你店");
        targetUserList6.add("合伙人");
        List<String> contentList6 = new ArrayList<>();
        contentList6.add("迷你店权益：");
        contentList6.add("合伙人权益：");
        vipPrivilegeDetail = new VipPrivilegeDetail("知识奖",R.mipmap.reward_6_nor,R.mipmap.reward_6_sel
                ,targetUserList6,contentList6,"营养学视频课程,送一周课程");
        list.add(vipPrivilegeDetail);

        List<String> targetUserList7 = new ArrayList<>();
        targetUserList7.add("游客");
        targetUserList7.add("迷你店");
        targetUserList7.add("合伙人");
        List<String> contentList7 = new ArrayList<>();
        contentList7.add("游客权益：");
        contentList7.add("迷你店权益：");
        contentList7.add("合伙人权益：");
        vipPrivilegeDetail = new VipPrivilegeDetail("娱乐奖",R.mipmap.reward_7_nor,R.mipmap.reward_7_sel
                ,targetUserList7,contentList7,"看视频广告得钱");
        list.add(vipPrivilegeDetail);

        // The strip gets the list first. The same list instance then goes to the banner, which
        // keeps the two index spaces identical.
        mAdapter.setList(list);

        // The banner's own indicator is hidden; the strip marks the current entry instead.
        mBinding.banner.setIndicatorVisible(false);
        // setPages takes a creator, so the banner can make a new BannerViewHolder for each page it
        // builds.
        mBinding.banner.setPages(list, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        mBinding.banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping a page highlights the matching tab and scrolls the strip so that the tab
                // is on screen.
                mAdapter.setSelectPos(position);
                mBinding.rvTop.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The initial selection runs after both the strip and the banner have their data, so pos
        // points at a loaded entry in each of them.
        mAdapter.setSelectPos(pos);
        mBinding.rvTop.scrollToPosition(pos);
        mBinding.banner.getViewPager().setCurrentItem(pos);



    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The back arrow behaves like the system back action.
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
        // Tapping a tab highlights it and moves the banner to the page with the same index.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectPos(position);
            mBinding.banner.getViewPager().setCurrentItem(position);
        });
    }


    /**
     * Holds the views of one banner page. createView inflates the page layout and caches its four
     * child views; onBind then fills them from one entry, so onBind depends on createView having
     * run first on the same holder.
     */
    public static class BannerViewHolder implements MZViewHolder<VipPrivilegeDetail> {

        private TextView tvName;
        private TagFlowLayout flowTargetUser;
        private RecyclerView rvContent;
        private TextView tvRemark;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_vip_privilege_detail, null);
            tvName = view.findViewById(R.id.tv_name);
            flowTargetUser = view.findViewById(R.id.flow_target_user);
            rvContent = view.findViewById(R.id.rv_content);
            tvRemark = view.findViewById(R.id.tv_remark);
            return view;
        }

        @Override
        public void onBind(Context context, int position, VipPrivilegeDetail data) {
            // 数据绑定
            tvName.setText(data.name);
            // A new TagAdapter is set on every bind, so the tags always come from the current
            // entry's targetUser list.
            flowTargetUser.setAdapter(new TagAdapter<String>(data.targetUser) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is inflated with flowTargetUser as parent but not attached, so the
                    // layout params from the XML take effect, and the flow layout adds the view
                    // itself.
                    View tagView = LayoutInflater.from(context).inflate(R.layout.item_target_user,flowTargetUser,false);
                    TextView tvTag = tagView.findViewById(R.id.tv_tag);
                    tvTag.setText(s);
                    return tagView;
                }
            });
            // A new layout manager and content adapter are made on each bind, so lines from one
            // page never carry over to another page that reuses the holder.
            rvContent.setLayoutManager(new LinearLayoutManager(context));
            VipPrivilegeContentAdapter adapter = new VipPrivilegeContentAdapter();
            rvContent.setAdapter(adapter);
            adapter.setList(data.contentList);
            tvRemark.setText(data.remark);
        }
    }


    /**
     * Only builds the Intent; the caller starts it. The "pos" key must match the key that initView
     * reads.
     */
    public static Intent actionToActivity(Context context, int pos){
        Intent intent = new Intent(context, VipPrivilegeDetailActivity.class);
        intent.putExtra("pos",pos);
        return intent;
    }

}
