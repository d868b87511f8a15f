/*
 * Wraps the activity_submit_pick_order layout, whose root is a LinearLayout, in an object with a
 * final public field for each child it must have. It is the same pattern as the submit order
 * binding with fewer views: it has no remark field, remark divider, card row or card balance. The
 * inflate overloads inflate the layout and pass the root to bind. bind checks each id in sequence,
 * builds the nested title binding on the way, and either returns a fully populated instance or
 * throws naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivitySubmitPickOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivWechat;

  /**
   * Holds the binding made from the layoutTitle view by LayoutTitleBinding.bind, not the view
   * itself.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llFreight;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llWechat;

  /**
   * Only the RecyclerView is held; this class never configures it.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvBalanceMoney;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvEmptyAddress;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvFreightTitle;

  @NonNull
  public final TextView tvGoodsTotalPrice;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvTotalPrice;

  private ActivitySubmitPickOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivBalance, @NonNull ImageView ivWechat,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llContract, @NonNull LinearLayout llFreight,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llWechat,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvBalanceMoney,
      @NonNull TextView tvContract, @NonNull TextView tvEmptyAddress, @NonNull TextView tvFreight,
      @NonNull TextView tvFreightTitle, @NonNull TextView tvGoodsTotalPrice,
      @NonNull TextView tvLocation, @NonNull TextView tvPay, @NonNull TextView tvPayPrice,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivBalance = ivBalance;
    this.ivWechat = ivWechat;
    this.layoutTitle = layoutTitle;
    this.llAddress = llAddress;
    this.llAlipay = llAlipay;
    this.llBalance = llBalance;
    this.llContract = llContract;
    this.llFreight = llFreight;
    this.llLocation = llLocation;
    this.llWechat = llWechat;
    this.rvGoods = rvGoods;
    this.tvBalanceMoney = tvBalanceMoney;
    this.tvContract = tvContract;
    this.tvEmptyAddress = tvEmptyAddress;
    this.tvFreight = tvFreight;
    this.tvFreightTitle = tvFreightTitle;
    this.tvGoodsTotalPrice = tvGoodsTotalPrice;
    this.tvLocation = tvLocation;
    this.tvPay = tvPay;
    this.tvPayPrice = tvPayPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, with no further lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * has no parent-derived layout parameters.
   */
  @NonNull
  public static ActivitySubmitPickOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitPickOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which is what bind expects
    // to cast to LinearLayout. The parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_submit_pick_order, parent, false);
    // Requires a non-null parent in this case, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitPickOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The label lets any failed lookup jump past the return to the throw, with id left at the
    // value that failed.
    missingId: {
      id = R.id.iv_alipay;
      // The generic findViewById result is cast on assignment, so a view of the wrong class throws
      // ClassCastException here instead of being reported as missing.
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView ivBalance = rootView.findViewById(id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Created immediately after the title view is found, so anything it throws appears before
      // ll_address and the later ids are checked.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_contract;
      LinearLayout llContract = rootView.findViewById(id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.ll_freight;
      LinearLayout llFreight = rootView.findViewById(id);
      if (llFreight == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      // The lookup covers the root and all its descendants, so rv_goods may sit at any depth in
      // the layout.
      id = R.id.rv_goods;
      RecyclerView rvGoods = rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_balance_money;
      TextView tvBalanceMoney = rootView.findViewById(id);
      if (tvBalanceMoney == null) {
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

      id = R.id.tv_freight;
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_freight_title;
      TextView tvFreightTitle = rootView.findViewById(id);
      if (tvFreightTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_total_price;
      TextView tvGoodsTotalPrice = rootView.findViewById(id);
      if (tvGoodsTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The argument list must follow the constructor's parameter order. Many neighbours are both
      // TextView or both LinearLayout, so a misordering would compile and bind the wrong views.
      return new ActivitySubmitPickOrderBinding((LinearLayout) rootView, ivAlipay, ivBalance,
          ivWechat, binding_layoutTitle, llAddress, llAlipay, llBalance, llContract, llFreight,
          llLocation, llWechat, rvGoods, tvBalanceMoney, tvContract, tvEmptyAddress, tvFreight,
          tvFreightTitle, tvGoodsTotalPrice, tvLocation, tvPay, tvPayPrice, tvTotalPrice);
    }
    // Only reachable by a break, at which point id names the first view in lookup order that was
    // absent. For example, if tv_freight is missing, the message ends with :id/tv_freight.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
