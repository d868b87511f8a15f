/*
 * Binds the item_exchange_group layout: a LinearLayout root with a RecyclerView for goods, a
 * remark TextView and a title TextView. Both inflate overloads pass the inflated root to bind,
 * optionally after adding it to a parent. bind finds rv_goods, tv_remark and tv_title in turn and
 * only builds the object when all three exist; the first absent one is named in a
 * NullPointerException.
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

public final class ItemExchangeGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list view inside each group; this binding only exposes it, so setting its adapter and
   * layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  private ItemExchangeGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGoods,
      @NonNull TextView tvRemark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGoods = rvGoods;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root while the parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_exchange_group, parent, false);
    if (attachToParent) {
      // parent has to be non-null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeGroupBinding bind(@NonNull View rootView) {
    // Keep the ID being looked up so a missing view can be named in the error.
    int id;
    // The order of the checks decides which ID is reported when several are missing: rv_goods
    // before tv_remark before tv_title.
    missingId: {
      id = R.id.rv_goods;
      // The cast throws ClassCastException if the view with this ID is not a RecyclerView.
      RecyclerView rvGoods = (RecyclerView) rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three children are non-null at this point, and the root must be a LinearLayout for the
      // cast to succeed.
      return new ItemExchangeGroupBinding((LinearLayout) rootView, rvGoods, tvRemark, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
