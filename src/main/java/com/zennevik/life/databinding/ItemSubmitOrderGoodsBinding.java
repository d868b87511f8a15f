/*
 * Holds typed references to the item_submit_order_goods layout's LinearLayout root and its icon,
 * description, name, price and quantity children. Both inflate overloads inflate the layout and
 * delegate to bind, and code with an existing view calls bind directly. bind resolves all five
 * children once and builds the holder only when none is missing.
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

public final class ItemSubmitOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  private ItemSubmitOrderGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only contributes layout params; when attachToParent is
    // true the view is added by hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_submit_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitOrderGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Children are checked in the order icon, description, name, price, quantity. If both tv_name
    // and tv_quantity are absent, the exception names tv_name, since the first null lookup ends
    // the block.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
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

      // All five lookups found a view; the cast to LinearLayout throws if the root is another
      // type.
      return new ItemSubmitOrderGoodsBinding((LinearLayout) rootView, ivIcon, tvDesc, tvName,
          tvPrice, tvQuantity);
    }
    // The failed id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
