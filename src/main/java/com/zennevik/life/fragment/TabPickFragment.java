/*
 * Holds two pickup lists in a swipeable pager linked to a sliding tab bar, and switches between
 * them when told to by events. initView builds the pager with PickShipFragment at index 0 and
 * PickShippedFragment at index 1, and the title array follows the same order. ShowPickTabEvent
 * selects index 0 and ShowPickShippedEvent selects index 1, on the main thread.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennevik.life.R;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.base.BaseViewPagerAdapter;
import com.zennevik.life.databinding.FragmentTabPickBinding;
import com.zennevik.life.event.IEvent;
import com.zennevik.life.event.ShowPickShippedEvent;
import com.zennevik.life.event.ShowPickTabEvent;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabPickFragment extends BaseFragment<FragmentTabPickBinding> {
    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        // The tab strip and the pager are both set so the highlight and the visible page agree;
        // the indexes must match the order of addFragment in initView.
        if (event instanceof ShowPickTabEvent) {
            mBinding.slidingTab.setCurrentTab(0);
            mBinding.viewpager.setCurrentItem(0);
        } else if (event instanceof ShowPickShippedEvent) {
            mBinding.slidingTab.setCurrentTab(1);
            mBinding.viewpager.setCurrentItem(1);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this).titleBar(R.id.tv_title).statusBarDarkFont(true).init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows this tab.
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new PickShipFragment());//配送提货
        adapter.addFragment(new PickShippedFragment());//已发货
        mBinding.viewpager.setAdapter(adapter);
        String[] title = new String[]{
                getString(R.string.pick_tab_1),
                getString(R.string.pick_tab_2)
        };
        // setViewPager links tab taps and pager swipes; the title count must equal the two pages
        // added above.
        mBinding.slidingTab.setViewPager(mBinding.viewpager, title);
    }
}
