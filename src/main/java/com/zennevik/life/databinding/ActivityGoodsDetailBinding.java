/*
 * Gives typed access to the views of the activity_goods_detail layout, whose root is a
 * LinearLayout. Both inflate methods build the view tree from that layout resource and hand its
 * root to bind, which looks up thirty child views by id and passes them, with the root, to the
 * private constructor. A binding exists only once every lookup has succeeded, so every public
 * field is final and non-null. A missing view aborts with a NullPointerException that names its
 * id, and callers read the fields directly and show getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.zennevik.life.R;
import com.zennevik.life.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the very view handed to bind, not a child of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids in camel case without underscores, as tv_goods_name becomes
   * tvGoodsName, so renaming an id in the layout changes the field name callers use.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cvIntegral;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout flVideoPlaceholder;

  @NonNull
  public final TagFlowLayout flowTag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideoPlaceholder;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final LinearLayout llCart;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final SlidingTabLayout slidingTab;

  @NonNull
  public final TextView tabPic;

  @NonNull
  public final TextView tabVideos;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Only bind calls this, and only after each lookup succeeded, so nothing is checked here; many
   * neighbouring parameters share a type, so the argument order in bind must match this list
   * exactly or views end up in the wrong fields without any compile error.
   */
  private ActivityGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CardView cvIntegral, @NonNull FrameLayout flTitle, @NonNull FrameLayout flTop,
      @NonNull FrameLayout flVideoPlaceholder, @NonNull TagFlowLayout flowTag,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull ImageView ivVideoPlaceholder, @NonNull JzvdStd jzVideo,
      @NonNull LinearLayout llCart, @NonNull LinearLayout llOnline, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llTab, @NonNull SlidingTabLayout slidingTab,
      @NonNull TextView tabPic, @NonNull TextView tabVideos, @NonNull TextView tvAddCart,
      @NonNull TextView tvBuy, @NonNull TextView tvDesc, @NonNull TextView tvGoodsName,
      @NonNull TextView tvIntegral, @NonNull TextView tvName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvRead, @NonNull TextView tvSale,
      @NonNull TextView tvSelect, @NonNull TextView tvStock, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.banner = banner;
    this.cvIntegral = cvIntegral;
    this.flTitle = flTitle;
    this.flTop = flTop;
    this.flVideoPlaceholder = flVideoPlaceholder;
    this.flowTag = flowTag;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivVideoPlaceholder = ivVideoPlaceholder;
    this.jzVideo = jzVideo;
    this.llCart = llCart;
    this.llOnline = llOnline;
    this.llSelect = llSelect;
    this.llTab = llTab;
    this.slidingTab = slidingTab;
    this.tabPic = tabPic;
    this.tabVideos = tabVideos;
    this.tvAddCart = tvAddCart;
    this.tvBuy = tvBuy;
    this.tvDesc = tvDesc;
    this.tvGoodsName = tvGoodsName;
    this.tvIntegral = tvIntegral;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvRead = tvRead;
    this.tvSale = tvSale;
    this.tvSelect = tvSelect;
    this.tvStock = tvStock;
    this.viewpager = viewpager;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers need no cast to use the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; with a parent and false, the parent only supplies layout parameters and the caller
   * attaches the root later.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root as the inflated layout itself; with true,
    // LayoutInflater would return the parent, and bind would search from the parent and cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all thirty ids, whether it was inflated here or
   * elsewhere; findViewById checks the view itself and then its descendants.
   */
  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in the listed order and the first absent view ends the search, so only that id
    // is reported: if tv_buy and tv_stock were both absent, the message names tv_buy.
    missingId: {
      id = R.id.banner;
      // findViewById is generic, so a view with this id but a different class fails at this
      // assignment with a ClassCastException instead of the missing-view error.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cv_integral;
      CardView cvIntegral = rootView.findViewById(id);
      if (cvIntegral == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.fl_video_placeholder;
      FrameLayout flVideoPlaceholder = rootView.findViewById(id);
      if (flVideoPlaceholder == null) {
        break missingId;
      }

      id = R.id.flow_tag;
      TagFlowLayout flowTag = rootView.findViewById(id);
      if (flowTag == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_video_placeholder;
      ImageView ivVideoPlaceholder = rootView.findViewById(id);
      if (ivVideoPlaceholder == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.ll_cart;
      LinearLayout llCart = rootView.findViewById(id);
      if (llCart == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = rootView.findViewById(id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.slidingTab;
      SlidingTabLayout slidingTab = rootView.findViewById(id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.tab_pic;
      TextView tabPic = rootView.findViewById(id);
      if (tabPic == null) {
        break missingId;
      }

      id = R.id.tab_videos;
      TextView tabVideos = rootView.findViewById(id);
      if (tabVideos == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = rootView.findViewById(id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = rootView.findViewById(id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new ActivityGoodsDetailBinding((LinearLayout) rootView, banner, cvIntegral, flTitle,
          flTop, flVideoPlaceholder, flowTag, ivBack, ivShare, ivVideoPlaceholder, jzVideo, llCart,
          llOnline, llSelect, llTab, slidingTab, tabPic, tabVideos, tvAddCart, tvBuy, tvDesc,
          tvGoodsName, tvIntegral, tvName, tvOldPrice, tvPrice, tvRead, tvSale, tvSelect, tvStock,
          viewpager);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName gives
    // a name of the form package:type/entry, such as one ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
