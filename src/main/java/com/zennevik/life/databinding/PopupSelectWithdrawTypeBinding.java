/*
 * Binds the children of the withdraw-type popup layout to typed final fields, so callers reach
 * each view without their own lookups. Either inflate method builds the view tree from the layout
 * resource and passes its root to bind. bind finds every required child by id and builds the
 * binding only when all nine exist. Because bind casts the root, the layout's top element must be
 * a LinearLayout.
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

public final class PopupSelectWithdrawTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddAlipay;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvEditAlipay;

  private PopupSelectWithdrawTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddAlipay, @NonNull ImageView ivCheck, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llAlipay, @NonNull RecyclerView rvType,
      @NonNull TextView tvAlipay, @NonNull TextView tvCard, @NonNull TextView tvEditAlipay) {
    this.rootView = rootView;
    this.ivAddAlipay = ivAddAlipay;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.llAdd = llAdd;
    this.llAlipay = llAlipay;
    this.rvType = rvType;
    this.tvAlipay = tvAlipay;
    this.tvCard = tvCard;
    this.tvEditAlipay = tvEditAlipay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectWithdrawTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectWithdrawTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A given parent only supplies layout params for the
    // root, and the attach is done by addView below.
    View root = inflater.inflate(R.layout.popup_select_withdraw_type, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectWithdrawTypeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the code below the block knows which view was
    // missing.
    int id;
    // Each failed lookup breaks past the return, so the constructor runs only when all nine
    // children were found. For example, if iv_check is absent, id still equals R.id.iv_check at
    // the break, and only that first missing id is reported.
    missingId: {
      id = R.id.iv_add_alipay;
      ImageView ivAddAlipay = rootView.findViewById(id);
      if (ivAddAlipay == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_edit_alipay;
      TextView tvEditAlipay = rootView.findViewById(id);
      if (tvEditAlipay == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new PopupSelectWithdrawTypeBinding((LinearLayout) rootView, ivAddAlipay, ivCheck,
          ivClose, llAdd, llAlipay, rvType, tvAlipay, tvCard, tvEditAlipay);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
