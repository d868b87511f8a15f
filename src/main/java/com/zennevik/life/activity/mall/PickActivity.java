/*
 * Hosts a two-page pager of pick-up order lists with a sliding tab strip above it, under a title
 * bar with a back button. While open it listens on EventBus: one event switches to the second page
 * and another closes the screen.
 */
package com.zennevik.life.activity.mall;

import android.os.Bundle;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseActivity;
import com.zennevik.life.base.BaseViewPagerAdapter;
import com.zennevik.life.databinding.ActivityPickBinding;
import com.zennevik.life.event.GoToMallEvent;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.ShowPickShippedEvent;
import com.zennevik.life.fragment.PickShipFragment;
import com.zennevik.life.fragment.PickShippedFragment;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickActivity extends BaseActivity<ActivityPickBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(mBinding.layoutTitle.flTitle)
                .statusBarDarkFont(true).init();
        mBinding.layoutTitle.tvTitle.setText(R.string.pick_title);

        // Fragment order sets the page indexes: PickShipFragment is page 0 and PickShippedFragment
        // is page 1, which onMessageEvent relies on.
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new PickShipFragment());
        adapter.addFragment(new PickShippedFragment());
        mBinding.viewpager.setAdapter(adapter);

        // Tab labels must stay in the same order as the fragments added above.
        final String tabs[] = {getString(R.string.pick_tab_1), getString(R.string.pick_tab_2)};
        mBinding.slidingTab.setViewPager(mBinding.viewpager, tabs);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.layoutTitle.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    protected boolean isRegisterEvent() {
        // Opts this screen in to the base class's event registration; EventBus only delivers to
        // onMessageEvent while the activity is registered.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        // After a pick payment the shipped page (index 1) shows; the mall tab is in MainActivity,
        // below this screen.
        if (event instanceof ShowPickShippedEvent) {
            mBinding.viewpager.setCurrentItem(1);
        } else if (event instanceof GoToMallEvent) {
            finish();
        }
    }
}
