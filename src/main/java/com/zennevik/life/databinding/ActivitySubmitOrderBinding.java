/*
 * Wraps the activity_submit_order layout, whose root is a LinearLayout, in an object that holds
 * every required child as a final public field. These include an EditText, a RecyclerView, a plain
 * divider View, four payment rows of a LinearLayout plus an ImageView each, and the nested title
 * binding. Both inflate overloads end in bind, and bind alone calls the private constructor. It
 * walks the ids in a fixed order, remembering the current id, and throws on the first one absent.
 * A returned binding therefore has all fields non-null, and a failed bind yields no object at all.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivitySubmitOrderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view with id et_remark must be an EditText or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivWechat;

  /**
   * Stores the binding produced by LayoutTitleBinding.bind on the layoutTitle view, rather than
   * the raw view.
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
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llFreight;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llWechat;

  /**
   * Declared as plain View, so the layout may use any view class for remark_divider without
   * breaking the typed lookup.
   */
  @NonNull
  public final View remarkDivider;

  /**
   * Only the RecyclerView itself is held here; no adapter or layout manager is set anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvBalanceMoney;

  @NonNull
  public final TextView tvCardBalance;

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

  /**
   * Private so that every instance comes from bind, which checks each argument before calling
   * this.
   */
  private ActivitySubmitOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivBalance, @NonNull ImageView ivCard,
      @NonNull ImageView ivWechat, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llContract, @NonNull LinearLayout llFreight,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llWechat, @NonNull View remarkDivider, @NonNull RecyclerView rvGoods,
      @NonNull TextView tvBalanceMoney, @NonNull TextView tvCardBalance,
      @NonNull TextView tvContract, @NonNull TextView tvEmptyAddress, @NonNull TextView tvFreight,
      @NonNull TextView tvFreightTitle, @NonNull TextView tvGoodsTotalPrice,
      @NonNull TextView tvLocation, @NonNull TextView tvPay, @NonNull TextView tvPayPrice,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivAlipay = ivAlipay;
    this.ivBalance = ivBalance;
    this.ivCard = ivCard;
    this.ivWechat = ivWechat;
    this.layoutTitle = layoutTitle;
    this.llAddress = llAddress;
    this.llAlipay = llAlipay;
    this.llBalance = llBalance;
    this.llCard = llCard;
    this.llContract = llContract;
    this.llFreight = llFreight;
    this.llLocation = llLocation;
    this.llRemark = llRemark;
    this.llWechat = llWechat;
    this.remarkDivider = remarkDivider;
    this.rvGoods = rvGoods;
    this.tvBalanceMoney = tvBalanceMoney;
    this.tvCardBalance = tvCardBalance;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the caller must
   * add getRoot to a window or container.
   */
  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. With true, inflate would
    // return the parent instead of the layout root, and bind would then search the wrong view and
    // cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_submit_order, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException before
    // any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Breaking out of this labelled block skips the return, so control reaches the throw below
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.et_remark;
      // findViewById searches the root and all its descendants, so ids only need to be unique
      // within this tree.
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView ivBalance = rootView.findViewById(id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = rootView.findViewById(id);
      if (ivCard == null) {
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
      // Built as soon as the title view is found, before ll_address is checked, so its own
      // failures come first.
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

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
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

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.remark_divider;
      // Assigned to View, so only absence, not type, can make this step fail.
      View remarkDivider = rootView.findViewById(id);
      if (remarkDivider == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      // A view with id rv_goods that is not a RecyclerView throws ClassCastException here rather
      // than being reported as missing.
      RecyclerView rvGoods = rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_balance_money;
      TextView tvBalanceMoney = rootView.findViewById(id);
      if (tvBalanceMoney == null) {
        break missingId;
      }

      id = R.id.tv_card_balance;
      TextView tvCardBalance = rootView.findViewById(id);
      if (tvCardBalance == null) {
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

      // Arguments must match the constructor order exactly. Several neighbours share a type, so a
      // swap would still compile, for example llFreight with llLocation.
      return new ActivitySubmitOrderBinding((LinearLayout) rootView, etRemark, ivAlipay, ivBalance,
          ivCard, ivWechat, binding_layoutTitle, llAddress, llAlipay, llBalance, llCard, llContract,
          llFreight, llLocation, llRemark, llWechat, remarkDivider, rvGoods, tvBalanceMoney,
          tvCardBalance, tvContract, tvEmptyAddress, tvFreight, tvFreightTitle, tvGoodsTotalPrice,
          tvLocation, tvPay, tvPayPrice, tvTotalPrice);
    }
    // getResourceName needs an id present in the app's resources. Here it always is, because id
    // was just taken from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, e.g. the text ending in
    // :id/tv_pay when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
