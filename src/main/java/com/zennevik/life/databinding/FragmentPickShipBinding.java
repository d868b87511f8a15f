/*
 * Binds the views of the fragment_pick_ship layout to typed fields so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind resolves
 * seven child views by id and hands them, with the root cast to LinearLayout, to the private
 * constructor. Each view is looked up once, so views swapped into the tree later are not reflected
 * in the fields.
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

public final class FragmentPickShipBinding implements ViewBinding {
  /**
   * The root of the inflated tree, reachable only through getRoot, whose return type fixes it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnShip;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvTotal;

  private FragmentPickShipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnShip,
      @NonNull ImageView ivCheckAll, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCheckAll, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnShip = btnShip;
    this.ivCheckAll = ivCheckAll;
    this.llBottom = llBottom;
    this.llCheckAll = llCheckAll;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickShipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the layout's root element are not turned into
    // layout params until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent, when given, only supplies layout params for the
    // root. Attaching below keeps the returned view the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pick_ship, parent, false);
    // A true flag with a null parent throws NullPointerException here, so a parent is required
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickShipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first gap. For example, if iv_check_all and
    // tv_total are both absent, id is left at R.id.iv_check_all and only that name is reported.
    missingId: {
      id = R.id.btn_ship;
      TextView btnShip = rootView.findViewById(id);
      if (btnShip == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all seven
      // children were found.
      return new FragmentPickShipBinding((LinearLayout) rootView, btnShip, ivCheckAll, llBottom,
          llCheckAll, recycler, refresh, tvTotal);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the message
    // names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
