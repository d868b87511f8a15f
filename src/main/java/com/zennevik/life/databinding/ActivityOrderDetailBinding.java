/*
 * Collects the fifteen required views of the order detail layout into final typed fields: the
 * nested title binding, three LinearLayout rows, one RecyclerView for the pick list and ten
 * TextViews. inflate builds the tree from the layout and defers to bind, which checks each id in
 * turn. The binding is constructed only after the last lookup succeeds, so callers can use any
 * field without a null check, and getRoot hands back the LinearLayout the tree was bound from.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by LayoutTitleBinding.bind from the view found under the layoutTitle id, rather than
   * stored as a plain view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final LinearLayout llPickList;

  @NonNull
  public final LinearLayout llPickTime;

  @NonNull
  public final RecyclerView rvPickList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPickAmountPrice;

  @NonNull
  public final TextView tvPickTime;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSn;

  /**
   * Private, so the only way to get an instance is through bind after all fifteen views exist; the
   * argument order must match the call at the end of bind.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llOrderNo,
      @NonNull LinearLayout llPickList, @NonNull LinearLayout llPickTime,
      @NonNull RecyclerView rvPickList, @NonNull TextView tvAddress, @NonNull TextView tvCancel,
      @NonNull TextView tvContract, @NonNull TextView tvExpress, @NonNull TextView tvPay,
      @NonNull TextView tvPickAmountPrice, @NonNull TextView tvPickTime,
      @NonNull TextView tvReceiver, @NonNull TextView tvRemind, @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llOrderNo = llOrderNo;
    this.llPickList = llPickList;
    this.llPickTime = llPickTime;
    this.rvPickList = rvPickList;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvContract = tvContract;
    this.tvExpress = tvExpress;
    this.tvPay = tvPay;
    this.tvPickAmountPrice = tvPickAmountPrice;
    this.tvPickTime = tvPickTime;
    this.tvReceiver = tvReceiver;
    this.tvRemind = tvRemind;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot true would return the parent, not the new root, so false is passed
    // and attaching is done by hand below; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // A true attachToParent with a null parent throws at addView, so that combination needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of name. If both tv_pay and tv_sn were absent, id
      // would still hold tv_pay when the break fires, and only that one would be named.
      id = R.id.layoutTitle;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth of the layout.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_order_no;
      LinearLayout llOrderNo = rootView.findViewById(id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_pick_list;
      LinearLayout llPickList = rootView.findViewById(id);
      if (llPickList == null) {
        break missingId;
      }

      id = R.id.ll_pick_time;
      LinearLayout llPickTime = rootView.findViewById(id);
      if (llPickTime == null) {
        break missingId;
      }

      id = R.id.rv_pick_list;
      RecyclerView rvPickList = rootView.findViewById(id);
      if (rvPickList == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = rootView.findViewById(id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_express;
      TextView tvExpress = rootView.findViewById(id);
      if (tvExpress == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pick_amount_price;
      TextView tvPickAmountPrice = rootView.findViewById(id);
      if (tvPickAmountPrice == null) {
        break missingId;
      }

      id = R.id.tv_pick_time;
      TextView tvPickTime = rootView.findViewById(id);
      if (tvPickTime == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root; a root of another type passes every lookup
      // and then fails here with ClassCastException.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, binding_layoutTitle, llOrderNo,
          llPickList, llPickTime, rvPickList, tvAddress, tvCancel, tvContract, tvExpress, tvPay,
          tvPickAmountPrice, tvPickTime, tvReceiver, tvRemind, tvSn);
    }
    // getResourceName turns the int id into "package:type/name", so in the case above the message
    // ends in ":id/tv_pay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
