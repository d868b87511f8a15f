/*
 * Wraps the goods-sharing popup layout in a binding whose nine public fields point at its required
 * children. A caller inflates the layout through either inflate overload, or passes an existing
 * root to bind. bind looks up each child by id in a fixed order and stops at the first absent one
 * with an exception naming it. getRoot hands back the LinearLayout root that every lookup
 * searched.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class PopupShareGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private PopupShareGoodsBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView ivIcon, @NonNull ImageView ivQrcode, @NonNull LinearLayout llCircle,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llWechat, @NonNull TextView tvCancel,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.card = card;
    this.ivIcon = ivIcon;
    this.ivQrcode = ivQrcode;
    this.llCircle = llCircle;
    this.llSave = llSave;
    this.llWechat = llWechat;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so any attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. The parent only shapes the root's layout params, and
    // addView below performs any attach.
    View root = inflater.inflate(R.layout.popup_share_goods, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareGoodsBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so that when a lookup fails the code after the labeled block can
    // name that view.
    int id;
    // A null lookup jumps to the end of the block and skips the constructor call. If ll_save were
    // missing, the three views before it would be found, the break would fire with id equal to
    // R.id.ll_save, and the exception would name ll_save.
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = rootView.findViewById(id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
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

      // The cast means a root of any other view type fails here rather than in a lookup.
      return new PopupShareGoodsBinding((LinearLayout) rootView, card, ivIcon, ivQrcode, llCircle,
          llSave, llWechat, tvCancel, tvName, tvPrice);
    }
    // Converts the numeric id into its full resource name, so the message shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
