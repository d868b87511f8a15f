/*
 * Binds fragment_tab_cart: a LinearLayout root with nine child views of TextView, ImageView,
 * LinearLayout, SmartRefreshLayout and RecyclerView types. The inflate overloads create the tree,
 * and bind looks up all nine children by id in a fixed order before building the binding. A
 * missing child stops binding at the first gap with a NullPointerException naming it. A root that
 * is not a LinearLayout fails with ClassCastException, but only after every lookup has succeeded.
 * The fields are final, so one binding stays tied to one inflated tree.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTabCartBinding implements ViewBinding {
  /**
   * The root, typed as LinearLayout; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCalc;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPre;

  private FragmentTabCartBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCalc,
      @NonNull ImageView ivCheckAll, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCheckAll, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvCart, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalPre) {
    this.rootView = rootView;
    this.btnCalc = btnCalc;
    this.ivCheckAll = ivCheckAll;
    this.llBottom = llBottom;
    this.llCheckAll = llCheckAll;
    this.refresh = refresh;
    this.rvCart = rvCart;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalPre = tvTotalPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the layout_ attributes of the layout's root element
    // are not applied until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout's own root. The parent is used only to
    // build its layout params.
    View root = inflater.inflate(R.layout.fragment_tab_cart, parent, false);
    // Attaching with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id before testing for null. For example, if ll_bottom is absent,
    // btn_calc and iv_check_all have already been found and are discarded, and id names ll_bottom.
    missingId: {
      id = R.id.btn_calc;
      TextView btnCalc = rootView.findViewById(id);
      if (btnCalc == null) {
        break missingId;
      }

      id = R.id.iv_check_all;
      ImageView ivCheckAll = rootView.findViewById(id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_check_all;
      LinearLayout llCheckAll = rootView.findViewById(id);
      if (llCheckAll == null) {
        break missingId;
      }

      // Here refresh is looked up as a child, unlike the layouts above whose root is itself the
      // refresh layout.
      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_cart;
      RecyclerView rvCart = rootView.findViewById(id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_pre;
      TextView tvTotalPre = rootView.findViewById(id);
      if (tvTotalPre == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups have passed.
      return new FragmentTabCartBinding((LinearLayout) rootView, btnCalc, ivCheckAll, llBottom,
          llCheckAll, refresh, rvCart, tvTitle, tvTotal, tvTotalPre);
    }
    // Reached from any of the nine breaks. The message reports one name even if several views are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
