/*
 * Holds typed references to the eighteen identified views of the fragment_tab_home layout, whose
 * root is a FrameLayout, so callers read fields instead of searching the tree. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up each child by id in a fixed
 * order. If all are found, it hands them to the private constructor; otherwise it throws on the
 * first id that is not found. Once built, the object holds only final references taken from that
 * one tree.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.zennevik.life.R;
import com.rd.PageIndicatorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.zhouwei.mzbanner.MZBannerView;

public final class FragmentTabHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. bind casts the passed view to FrameLayout
   * before storing it here, so binding a root of another class fails at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field from here down is set once in the constructor from a bind lookup, is
   * non-null, and points into rootView's subtree.
   */
  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final Banner bannerCenter;

  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final LinearLayout flTitle;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final ImageView ivCookingCollege;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCookingType;

  @NonNull
  public final RecyclerView rvFans;

  @NonNull
  public final RecyclerView rvNutrition;

  @NonNull
  public final RecyclerView rvTopMenu;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only bind calls this, with positional arguments of which many share a type: four
   * RecyclerViews, three ImageViews, two Banners and two LinearLayouts. Swapping two same-typed
   * parameters here or at the call site still compiles but points fields at the wrong views.
   */
  private FragmentTabHomeBinding(@NonNull FrameLayout rootView, @NonNull MZBannerView banner,
      @NonNull Banner bannerCenter, @NonNull Banner bannerTop, @NonNull LinearLayout flTitle,
      @NonNull PageIndicatorView indicator, @NonNull ImageView ivCookingCollege,
      @NonNull ImageView ivMessage, @NonNull ImageView ivSearch, @NonNull JzvdStd jzVideo,
      @NonNull LinearLayout llSearch, @NonNull MarqueeView marqueeView,
      @NonNull NestedScrollView nestScroll, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvCookingType, @NonNull RecyclerView rvFans,
      @NonNull RecyclerView rvNutrition, @NonNull RecyclerView rvTopMenu,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerCenter = bannerCenter;
    this.bannerTop = bannerTop;
    this.flTitle = flTitle;
    this.indicator = indicator;
    this.ivCookingCollege = ivCookingCollege;
    this.ivMessage = ivMessage;
    this.ivSearch = ivSearch;
    this.jzVideo = jzVideo;
    this.llSearch = llSearch;
    this.marqueeView = marqueeView;
    this.nestScroll = nestScroll;
    this.refresh = refresh;
    this.rvCookingType = rvCookingType;
    this.rvFans = rvFans;
    this.rvNutrition = rvNutrition;
    this.rvTopMenu = rvTopMenu;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater stays false, because an attaching inflate returns the
    // parent rather than the new root, and bind must receive the root. Passing parent still lets
    // the inflater build LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_tab_home, parent, false);
    // Attaching by hand needs a non-null parent; true with a null parent throws
    // NullPointerException here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run top to bottom and stop at the first null, so only one missing id is ever
    // reported. For example, if banner and banner_center exist but banner_top does not, id still
    // holds R.id.banner_top when control leaves the block. A view that exists under an id but has
    // another class fails its cast with ClassCastException instead.
    missingId: {
      id = R.id.banner;
      MZBannerView banner = (MZBannerView) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_center;
      Banner bannerCenter = (Banner) rootView.findViewById(id);
      if (bannerCenter == null) {
        break missingId;
      }

      id = R.id.banner_top;
      Banner bannerTop = (Banner) rootView.findViewById(id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.fl_title;
      LinearLayout flTitle = (LinearLayout) rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicatorView indicator = (PageIndicatorView) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_cooking_college;
      ImageView ivCookingCollege = (ImageView) rootView.findViewById(id);
      if (ivCookingCollege == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = (ImageView) rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStd jzVideo = (JzvdStd) rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = (MarqueeView) rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.nestScroll;
      NestedScrollView nestScroll = (NestedScrollView) rootView.findViewById(id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_cooking_type;
      RecyclerView rvCookingType = (RecyclerView) rootView.findViewById(id);
      if (rvCookingType == null) {
        break missingId;
      }

      id = R.id.rv_fans;
      RecyclerView rvFans = (RecyclerView) rootView.findViewById(id);
      if (rvFans == null) {
        break missingId;
      }

      id = R.id.rv_nutrition;
      RecyclerView rvNutrition = (RecyclerView) rootView.findViewById(id);
      if (rvNutrition == null) {
        break missingId;
      }

      id = R.id.rv_top_menu;
      RecyclerView rvTopMenu = (RecyclerView) rootView.findViewById(id);
      if (rvTopMenu == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // findViewById also matches rootView's own id, and each view may sit anywhere in the
      // subtree. The FrameLayout cast is the last check, made only after every child was found.
      return new FragmentTabHomeBinding((FrameLayout) rootView, banner, bannerCenter, bannerTop,
          flTitle, indicator, ivCookingCollege, ivMessage, ivSearch, jzVideo, llSearch, marqueeView,
          nestScroll, refresh, rvCookingType, rvFans, rvNutrition, rvTopMenu, tvSearch);
    }
    // Reached only by a break. getResourceName turns the int id back into its full resource name,
    // so the message names the layout id rather than a number. Callers never get a partly filled
    // binding, only this exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
