/*
 * Hosts two category pages under a tab bar and shows one CategoryChildFragment at a time in the
 * content container. Each tab switch opens one child-fragment transaction and keeps it in
 * mTransaction. It hides every existing page, adds the chosen page on first use or shows it again,
 * and then commits. Because the transaction is shared, the show helpers work only between
 * beginTransaction and commit inside switchToFragment. A GoToXiaoXianMallEvent moves both the tab
 * bar and the content to the second page.
 */
package com.zennevik.life.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zennevik.life.R;
import com.zennevik.life.activity.mall.SearchActivity;
import com.zennevik.life.base.BaseFragment;
import com.zennevik.life.databinding.FragmentTabCategoryBinding;
import com.zennevik.life.entity.MyCustomTabEntity;
import com.zennevik.life.event.GoToXiaoXianMallEvent;
import com.zennevik.life.event.IEvent;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabCategoryFragment extends BaseFragment<FragmentTabCategoryBinding> {
    /**
     * Tags under which each page is added, used to find the pages again after this fragment is
     * recreated.
     */
    private final String TAB_1 = "tab_1";
    private final String TAB_2 = "tab_2";

    private FragmentManager mFragmentManager;
    private FragmentTransaction mTransaction;

    private CategoryChildFragment fragment1;
    private CategoryChildFragment fragment2;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses light status-bar icons, unlike the cart tab, and reapplies them in onHiddenChanged
        // because sibling tabs change them.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFragmentManager = getChildFragmentManager();
        // Picks up pages that the child manager restored after recreation, so switching shows them
        // instead of adding duplicates.
        fragment1 = (CategoryChildFragment) mFragmentManager.findFragmentByTag(TAB_1);
        fragment2 = (CategoryChildFragment) mFragmentManager.findFragmentByTag(TAB_2);

        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        tabList.add(new MyCustomTabEntity(getString(R.string.category_tab_1)));
        tabList.add(new MyCustomTabEntity(getString(R.string.category_tab_2)));
        mBinding.tabLayout.setTabData(tabList);

        switchToFragment(0);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchToFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mBinding.ivSearch.setOnClickListener(view -> {
            startActivity(SearchActivity.actionToActivity(mContext, ""));
        });
    }

    private void switchToFragment(int position) {
        mTransaction = mFragmentManager.beginTransaction();

        hideAllFragments(mTransaction);

        // Any position other than 0 or 1 only hides pages, which leaves the container empty.
        switch (position) {
            case 0:
                showFragment1();
                break;
            case 1:
                showFragment2();
                break;
        }
        // Allowing state loss lets an event-driven switch commit even after the state has been
        // saved.
        mTransaction.commitAllowingStateLoss();
    }

    private void showFragment1() {
        // A page is created once, with 1 or 2 passed to getInstance, and afterwards only shown or
        // hidden, so its state survives tab switches.
        if (fragment1 == null) {
            fragment1 = CategoryChildFragment.getInstance(1);
            mTransaction.add(R.id.fl_content, fragment1, TAB_1);
        } else {
            mTransaction.show(fragment1);
        }
    }

    private void showFragment2() {
        if (fragment2 == null) {
            fragment2 = CategoryChildFragment.getInstance(2);
            mTransaction.add(R.id.fl_content, fragment2, TAB_2);
        } else {
            mTransaction.show(fragment2);
        }
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
        if (fragment2 != null) {
            transaction.hide(fragment2);
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IEvent event) {
        if (event instanceof GoToXiaoXianMallEvent) {
            // setCurrentTab moves the tab bar's mark, and switchToFragment is then called directly
            // to change the content.
            mBinding.tabLayout.setCurrentTab(1);
            switchToFragment(1);
        }
    }
}
