/*
 * Binds the category-detail screen: a title bar with back, search and add controls, a
 * recommended-goods strip with prices, three sort controls, and a refreshable RecyclerView. Both
 * inflate overloads produce the activity_category_detail tree and pass it to bind. bind resolves
 * seventeen views by id in a fixed order and then calls the private constructor. No nested
 * bindings are involved. A missing view ends bind with a NullPointerException naming its resource,
 * so a constructed instance has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCategoryDetailBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot and required by bind to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivRecommendGoods;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSortPrice;

  @NonNull
  public final ImageView ivSortSale;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llRecommendGoods;

  /**
   * The list view placed inside the layout; this binding does not connect it to refresh.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * The pull-to-refresh container from the SmartRefreshLayout library, looked up like any other
   * view.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvRecommendGoods;

  @NonNull
  public final TextView tvRecommendGoodsOldPrice;

  @NonNull
  public final TextView tvRecommendGoodsPrice;

  @NonNull
  public final TextView tvSortNormal;

  @NonNull
  public final TextView tvSortPrice;

  @NonNull
  public final TextView tvSortSale;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eighteen positional arguments. Many share a type, such as five ImageViews and seven TextViews,
   * so the compiler cannot catch two of them passed in the wrong slots.
   */
  private ActivityCategoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivAdd, @NonNull ImageView ivRecommendGoods,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSortPrice, @NonNull ImageView ivSortSale,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llRecommendGoods,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView tvRecommendGoods, @NonNull TextView tvRecommendGoodsOldPrice,
      @NonNull TextView tvRecommendGoodsPrice, @NonNull TextView tvSortNormal,
      @NonNull TextView tvSortPrice, @NonNull TextView tvSortSale, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivAdd = ivAdd;
    this.ivRecommendGoods = ivRecommendGoods;
    this.ivSearch = ivSearch;
    this.ivSortPrice = ivSortPrice;
    this.ivSortSale = ivSortSale;
    this.llBack = llBack;
    this.llRecommendGoods = llRecommendGoods;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvRecommendGoods = tvRecommendGoods;
    this.tvRecommendGoodsOldPrice = tvRecommendGoodsOldPrice;
    this.tvRecommendGoodsPrice = tvRecommendGoodsPrice;
    this.tvSortNormal = tvSortNormal;
    this.tvSortPrice = tvSortPrice;
    this.tvSortSale = tvSortSale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only for layout parameters during inflation. Attaching is done by addView and
   * only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run fl_title, iv_add, iv_recommend_goods, iv_search, iv_sort_price, iv_sort_sale,
    // ll_back, ll_recommend_goods, recycler, refresh, then the seven TextViews. Only the first
    // missing one in this order is reported.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_recommend_goods;
      ImageView ivRecommendGoods = rootView.findViewById(id);
      if (ivRecommendGoods == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort_price;
      ImageView ivSortPrice = rootView.findViewById(id);
      if (ivSortPrice == null) {
        break missingId;
      }

      id = R.id.iv_sort_sale;
      ImageView ivSortSale = rootView.findViewById(id);
      if (ivSortSale == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_recommend_goods;
      LinearLayout llRecommendGoods = rootView.findViewById(id);
      if (llRecommendGoods == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      // findViewById infers SmartRefreshLayout from the assignment. If a view of another type
      // holds this id, ClassCastException is thrown here instead of the missing-view error.
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods;
      // Each of the TextView lookups below follows the same pattern. A null result breaks out with
      // the lookup id still set to the view being sought.
      TextView tvRecommendGoods = rootView.findViewById(id);
      if (tvRecommendGoods == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_old_price;
      TextView tvRecommendGoodsOldPrice = rootView.findViewById(id);
      if (tvRecommendGoodsOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods_price;
      TextView tvRecommendGoodsPrice = rootView.findViewById(id);
      if (tvRecommendGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_sort_normal;
      TextView tvSortNormal = rootView.findViewById(id);
      if (tvSortNormal == null) {
        break missingId;
      }

      id = R.id.tv_sort_price;
      TextView tvSortPrice = rootView.findViewById(id);
      if (tvSortPrice == null) {
        break missingId;
      }

      id = R.id.tv_sort_sale;
      TextView tvSortSale = rootView.findViewById(id);
      if (tvSortSale == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. For example,
      // tv_sort_normal, tv_sort_price and tv_sort_sale are all TextViews, so a swap among them
      // compiles but binds the wrong field.
      return new ActivityCategoryDetailBinding((LinearLayout) rootView, flTitle, ivAdd,
          ivRecommendGoods, ivSearch, ivSortPrice, ivSortSale, llBack, llRecommendGoods, recycler,
          refresh, tvRecommendGoods, tvRecommendGoodsOldPrice, tvRecommendGoodsPrice, tvSortNormal,
          tvSortPrice, tvSortSale, tvTitle);
    }
    // If every view except tv_title is present, sixteen lookups succeed, the lookup id ends at
    // tv_title's id, and the message carries its resource name in the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
