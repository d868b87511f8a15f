/*
 * Keeps direct, typed references to every view of the after-sale order detail layout, so screen
 * code can reach them without repeated lookups. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated tree to bind, and both paths end in bind.
 * bind resolves each id in a fixed order and stops at the first one it cannot find. The
 * constructor is private and called only from bind, so an instance exists only after all
 * twenty-six lookups have found their views.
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

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. The class is final
 * and its constructor private, so bind is the single way to obtain an instance.
 */
public final class ActivityAfterSaleOrderDetailBinding implements ViewBinding {
  /**
   * Outermost view of the tree. The cast in bind means the layout's root element must be a
   * LinearLayout, or bind throws ClassCastException after every lookup has already passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Nested binding for the included title bar. It wraps the view found under R.id.layoutTitle
   * instead of exposing that raw View.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llExpress;

  @NonNull
  public final LinearLayout llExpressDetail;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmountPrice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEnterExpress;

  @NonNull
  public final TextView tvExchangeTip;

  @NonNull
  public final TextView tvExpressDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final TextView tvReceiverMobile;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only stores references and checks nothing; bind has confirmed each view exists before it gets
   * here.
   */
  private ActivityAfterSaleOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout llExpress, @NonNull LinearLayout llExpressDetail,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llOrderNo, @NonNull RecyclerView rvPic,
      @NonNull TextView tvAddress, @NonNull TextView tvAmountPrice, @NonNull TextView tvCancel,
      @NonNull TextView tvComfirm, @NonNull TextView tvContract, @NonNull TextView tvDel,
      @NonNull TextView tvEnterExpress, @NonNull TextView tvExchangeTip,
      @NonNull TextView tvExpressDetail, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvQuantity, @NonNull TextView tvReason, @NonNull TextView tvReceiverAddress,
      @NonNull TextView tvReceiverMobile, @NonNull TextView tvReceiverName, @NonNull TextView tvSn,
      @NonNull TextView tvSpec, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutTitle = layoutTitle;
    this.llExpress = llExpress;
    this.llExpressDetail = llExpressDetail;
    this.llInfo = llInfo;
    this.llOrderNo = llOrderNo;
    this.rvPic = rvPic;
    this.tvAddress = tvAddress;
    this.tvAmountPrice = tvAmountPrice;
    this.tvCancel = tvCancel;
    this.tvComfirm = tvComfirm;
    this.tvContract = tvContract;
    this.tvDel = tvDel;
    this.tvEnterExpress = tvEnterExpress;
    this.tvExchangeTip = tvExchangeTip;
    this.tvExpressDetail = tvExpressDetail;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvReason = tvReason;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverMobile = tvReceiverMobile;
    this.tvReceiverName = tvReceiverName;
    this.tvSn = tvSn;
    this.tvSpec = tvSpec;
    this.tvStatus = tvStatus;
  }

  /**
   * Declared as LinearLayout rather than View, so callers can use LinearLayout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. With no parent, the inflater builds no LayoutParams for the
   * root, so its layout_ attributes have no effect until it is added to a container.
   */
  @NonNull
  public static ActivityAfterSaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterSaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent. Passing parent still gives the root LayoutParams that match the parent's type.
    View root = inflater.inflate(R.layout.activity_after_sale_order_detail, parent, false);
    // Attaching is done by hand after inflation. A true flag therefore needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterSaleOrderDetailBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when the block is left early, it holds exactly the id that
    // was not found.
    int id;
    // Labeled block that acts as one exit for every missing view. Each break skips the return and
    // jumps to the error path below, so only a run where all lookups succeed reaches the
    // constructor.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The include is found as a plain View and handed to LayoutTitleBinding.bind before the
      // remaining ids are checked. Anything that call throws therefore surfaces ahead of a missing
      // later view.
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_express;
      LinearLayout llExpress = rootView.findViewById(id);
      if (llExpress == null) {
        break missingId;
      }

      id = R.id.ll_express_detail;
      LinearLayout llExpressDetail = rootView.findViewById(id);
      if (llExpressDetail == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      LinearLayout llOrderNo = rootView.findViewById(id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = rootView.findViewById(id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_amount_price;
      TextView tvAmountPrice = rootView.findViewById(id);
      if (tvAmountPrice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The lookup uses the id spelled tv_comfirm. A layout whose id is spelled differently makes
      // this lookup return null, and bind then throws.
      id = R.id.tv_comfirm;
      TextView tvComfirm = rootView.findViewById(id);
      if (tvComfirm == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = rootView.findViewById(id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_enter_express;
      TextView tvEnterExpress = rootView.findViewById(id);
      if (tvEnterExpress == null) {
        break missingId;
      }

      id = R.id.tv_exchange_tip;
      TextView tvExchangeTip = rootView.findViewById(id);
      if (tvExchangeTip == null) {
        break missingId;
      }

      id = R.id.tv_express_detail;
      TextView tvExpressDetail = rootView.findViewById(id);
      if (tvExpressDetail == null) {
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

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_receiver_address;
      TextView tvReceiverAddress = rootView.findViewById(id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_receiver_mobile;
      TextView tvReceiverMobile = rootView.findViewById(id);
      if (tvReceiverMobile == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Most of them are TextViews,
      // so two swapped arguments would still compile but bind the wrong views.
      return new ActivityAfterSaleOrderDetailBinding((LinearLayout) rootView, ivIcon,
          binding_layoutTitle, llExpress, llExpressDetail, llInfo, llOrderNo, rvPic, tvAddress,
          tvAmountPrice, tvCancel, tvComfirm, tvContract, tvDel, tvEnterExpress, tvExchangeTip,
          tvExpressDetail, tvName, tvPrice, tvQuantity, tvReason, tvReceiverAddress,
          tvReceiverMobile, tvReceiverName, tvSn, tvSpec, tvStatus);
    }
    // getResourceName turns the int id into its package:type/entry name. A missing tv_status, for
    // example, gives a message ending in id/tv_status instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so a caller has to catch that type to
    // intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
