/*
 * Holds direct references to the views of the activity_exchange_goods_detail layout so callers
 * reach them without repeated lookups. A caller gets an instance from one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or calls bind on a view tree that
 * is already inflated. bind finds each of the nineteen child views by ID, stops at the first one
 * that is absent and throws, and otherwise hands all of them to the private constructor. Every
 * field is final, so the references stay fixed for the life of the object.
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
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.zennevik.life.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityExchangeGoodsDetailBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout there; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final TagFlowLayout flowTag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tabPic;

  @NonNull
  public final TextView tabVideos;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvStock;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, which is why each
   * parameter can be marked non-null.
   */
  private ActivityExchangeGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flTitle, @NonNull FrameLayout flTop, @NonNull TagFlowLayout flowTag,
      @NonNull ImageView ivBack, @NonNull JzvdStd jzVideo, @NonNull LinearLayout llTab,
      @NonNull TextView tabPic, @NonNull TextView tabVideos, @NonNull TextView tvContent,
      @NonNull TextView tvDesc, @NonNull TextView tvExchange, @NonNull TextView tvGoodsName,
      @NonNull TextView tvIntegral, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvRead, @NonNull TextView tvSale, @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.banner = banner;
    this.flTitle = flTitle;
    this.flTop = flTop;
    this.flowTag = flowTag;
    this.ivBack = ivBack;
    this.jzVideo = jzVideo;
    this.llTab = llTab;
    this.tabPic = tabPic;
    this.tabVideos = tabVideos;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvExchange = tvExchange;
    this.tvGoodsName = tvGoodsName;
    this.tvIntegral = tvIntegral;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRead = tvRead;
    this.tvSale = tvSale;
    this.tvStock = tvStock;
  }

  /**
   * Returns the same root view passed to bind, so a caller can install the whole tree as one view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the XML
   * are not resolved against any container.
   */
  @NonNull
  public static ActivityExchangeGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself rather than
    // the parent; a given parent still supplies layout parameters, and attaching is done below by
    // hand.
    View root = inflater.inflate(R.layout.activity_exchange_goods_detail, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeGoodsDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; a full
    // pass returns from inside the block, so the throw is reached only through a break.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the ID that
      // was not found.
      id = R.id.banner;
      // findViewById searches rootView itself and its descendants; a null result means no view in
      // the tree has this ID.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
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

      id = R.id.jz_video;
      JzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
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

      id = R.id.tv_stock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a view of another type passed to bind
      // fails here with ClassCastException rather than with the missing-view error.
      return new ActivityExchangeGoodsDetailBinding((LinearLayout) rootView, banner, flTitle,
          flTop, flowTag, ivBack, jzVideo, llTab, tabPic, tabVideos, tvContent, tvDesc, tvExchange,
          tvGoodsName, tvIntegral, tvName, tvPrice, tvRead, tvSale, tvStock);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name, so a missing
    // tv_stock is reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created when this is thrown, so callers never see a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
