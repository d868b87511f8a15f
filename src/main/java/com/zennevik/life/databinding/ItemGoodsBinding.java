/*
 * Binds the item_goods layout, a LinearLayout holding a tag flow layout, a SquareImageView icon, a
 * name and two price TextViews. Inflation optionally attaches the root to a parent and then calls
 * bind. bind resolves flow_tag, iv_icon, tv_name, tv_old_price and tv_price in that order and
 * stops at the first missing ID, throwing a NullPointerException with its resource name; the
 * object is built only when all five are found.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;
import com.zennevik.life.widget.SquareImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The TagFlowLayout for goods tags; filling it is left to callers, and each tag could be
   * inflated with the single-TextView tag binding.
   */
  @NonNull
  public final TagFlowLayout flowTag;

  @NonNull
  public final SquareImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemGoodsBinding(@NonNull LinearLayout rootView, @NonNull TagFlowLayout flowTag,
      @NonNull SquareImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.flowTag = flowTag;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachToRoot false keeps the return value as the
    // item root.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Keep the ID being looked up so a missing view can be named in the error.
    int id;
    // id always holds the ID of the most recent lookup, so after a break the error reports exactly
    // that view.
    missingId: {
      id = R.id.flow_tag;
      TagFlowLayout flowTag = (TagFlowLayout) rootView.findViewById(id);
      if (flowTag == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // The cast requires the view with iv_icon to be a SquareImageView, not just any ImageView,
      // otherwise ClassCastException is thrown.
      SquareImageView ivIcon = (SquareImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = (TextView) rootView.findViewById(id);
      // For example, if only tv_old_price is missing, the first three checks pass, the break
      // happens here, and the message names tv_old_price.
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, and it requires a LinearLayout root.
      return new ItemGoodsBinding((LinearLayout) rootView, flowTag, ivIcon, tvName, tvOldPrice,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
