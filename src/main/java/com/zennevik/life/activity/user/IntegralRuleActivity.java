/*
 * Shows a fixed list of three points rules built in code, with 34 dp spacing between rows and no
 * server request.
 */
package com.zennevik.life.activity.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennevik.life.R;
import com.zennevik.life.adapter.IntegralRuleAdapter;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.databinding.ActivityIntegralRuleBinding;
import com.zennevik.life.entity.IntegralRule;
import com.zennevik.life.widget.SpacesItemDecoration;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class IntegralRuleActivity extends BaseActivity<ActivityIntegralRuleBinding> {
    private IntegralRuleAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle).statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.integral_rule_title);

        mBinding.rvRule.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IntegralRuleAdapter();
        mBinding.rvRule.setAdapter(mAdapter);

        // The spacing is converted from dp to pixels with AutoSizeUtils so that it scales with the
        // screen density.
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(AutoSizeUtils.dp2px(mContext, 34));
        mBinding.rvRule.addItemDecoration(itemDecoration);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The rules exist only in this list; each entry is built from three strings that
        // IntegralRuleAdapter displays, so changing the text means editing these calls.
        List<IntegralRule> rules = new ArrayList<>();
        rules.add(new IntegralRule("01", "每日签到", "连续签1天以上每天额外获得1积分，最高每天2积分"));
        rules.add(new IntegralRule("02", "做任务得积分", "完成平台指定的任务可得到相应的积分，每天都更新可以再做"));
        rules.add(new IntegralRule("03", "积分兑换", "积分可以兑换平台上的指定商品，兑换后正常发货"));
        // setList replaces the adapter's contents with these three rules each time loadData runs.
        mAdapter.setList(rules);
    }
}
