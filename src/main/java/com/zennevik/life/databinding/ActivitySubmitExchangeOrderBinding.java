/*
 * Wraps the activity_submit_exchange_order layout, whose root is a LinearLayout, in an object with
 * one final field for each child view the layout must contain. Callers either inflate the layout,
 * which then passes the new root to bind, or call bind on a view tree they already hold. bind is
 * the only code that builds instances. It looks views up in a fixed order and stops at the first
 * absent id, so a returned binding never holds a null field.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivitySubmitExchangeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivGoodsIcon;

  @NonNull
  public final ImageView ivSub;

  /**
   * Holds the LayoutTitleBinding built from the view with id layoutTitle, not that view itself.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvEmptyAddress;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTotalIntegral;

  private ActivitySubmitExchangeOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivGoodsIcon, @NonNull ImageView ivSub,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llContract, @NonNull LinearLayout llLocation,
      @NonNull TextView tvContract, @NonNull TextView tvEmptyAddress, @NonNull TextView tvExchange,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsSpec, @NonNull TextView tvIntegral,
      @NonNull TextView tvLocation, @NonNull TextView tvQuantity,
      @NonNull TextView tvTotalIntegral) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivGoodsIcon = ivGoodsIcon;
    this.ivSub = ivSub;
    this.layoutTitle = layoutTitle;
    this.llAddress = llAddress;
    this.llContract = llContract;
    this.llLocation = llLocation;
    this.tvContract = tvContract;
    this.tvEmptyAddress = tvEmptyAddress;
    this.tvExchange = tvExchange;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvIntegral = tvIntegral;
    this.tvLocation = tvLocation;
    this.tvQuantity = tvQuantity;
    this.tvTotalIntegral = tvTotalIntegral;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and stays detached
   * until the caller places it, for example with setContentView.
   */
  @NonNull
  public static ActivitySubmitExchangeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitExchangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is done by hand below, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_submit_exchange_order, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitExchangeOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step stores the id before its lookup so the failure path knows which view was absent.
    // Order decides what gets reported: if iv_add and tv_quantity are both missing, only iv_add is
    // named.
    missingId: {
      id = R.id.iv_add;
      // The typed assignment casts the result, so a view with this id but another class throws
      // ClassCastException instead of taking the missing-id path.
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_goods_icon;
      ImageView ivGoodsIcon = rootView.findViewById(id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = rootView.findViewById(id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws surfaces before the later ids are
      // checked.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_contract;
      LinearLayout llContract = rootView.findViewById(id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = rootView.findViewById(id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_empty_address;
      TextView tvEmptyAddress = rootView.findViewById(id);
      if (tvEmptyAddress == null) {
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

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = rootView.findViewById(id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_total_integral;
      TextView tvTotalIntegral = rootView.findViewById(id);
      if (tvTotalIntegral == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivitySubmitExchangeOrderBinding((LinearLayout) rootView, ivAdd, ivGoodsIcon,
          ivSub, binding_layoutTitle, llAddress, llContract, llLocation, tvContract, tvEmptyAddress,
          tvExchange, tvGoodsName, tvGoodsSpec, tvIntegral, tvLocation, tvQuantity, tvTotalIntegral);
    }
    // Reached only through a break. getResourceName turns the stored int into a package:type/entry
    // name, so the message ends in something like :id/tv_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
