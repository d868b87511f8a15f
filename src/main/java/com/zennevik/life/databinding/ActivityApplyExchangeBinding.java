/*
 * Resolves and holds the eleven views of the apply-exchange layout, including a nested title-bar
 * binding, an editable text field, two images and a RecyclerView. Both inflate overloads feed the
 * inflated tree to bind, which checks the ids one after another and throws on the first absent
 * one. The constructor is therefore only handed views that were actually found, and getRoot
 * exposes the root LinearLayout.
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

public final class ActivityApplyExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so R.id.btn may be any TextView subclass in the layout, a Button included.
   */
  @NonNull
  public final TextView btn;

  /**
   * The lookup result is assigned to EditText, so the view under R.id.et_reason must be an
   * EditText or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivGoodsIcon;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsQuantity;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvPrice;

  private ActivityApplyExchangeBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull EditText etReason, @NonNull ImageView ivAdd, @NonNull ImageView ivGoodsIcon,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView rvPic,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsQuantity, @NonNull TextView tvGoodsSpec, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btn = btn;
    this.etReason = etReason;
    this.ivAdd = ivAdd;
    this.ivGoodsIcon = ivGoodsIcon;
    this.layoutTitle = layoutTitle;
    this.rvPic = rvPic;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsQuantity = tvGoodsQuantity;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until the view
    // is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides LayoutParams here, because attachToRoot is false; the returned view
    // is the layout root itself.
    View root = inflater.inflate(R.layout.activity_apply_exchange, parent, false);
    // A null parent is allowed only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id still naming that view. Only
    // the return at the end leaves the method normally.
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_goods_icon;
      ImageView ivGoodsIcon = rootView.findViewById(id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      // The title include is located as a plain View and then wrapped by LayoutTitleBinding.bind
      // before the later ids are checked.
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.rv_pic;
      RecyclerView rvPic = rootView.findViewById(id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_quantity;
      TextView tvGoodsQuantity = rootView.findViewById(id);
      if (tvGoodsQuantity == null) {
        break missingId;
      }

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = rootView.findViewById(id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout happens only here, after every lookup succeeded.
      return new ActivityApplyExchangeBinding((LinearLayout) rootView, btn, etReason, ivAdd,
          ivGoodsIcon, binding_layoutTitle, rvPic, tvGoodsName, tvGoodsPrice, tvGoodsQuantity,
          tvGoodsSpec, tvPrice);
    }
    // Converts the failing id into its resource name for the exception message, e.g. a message
    // ending in id/tv_price when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
