/*
 * Binds the fragment_pick_shipped layout, whose root is a SmartRefreshLayout with a RecyclerView
 * beneath it. bind looks up only the recycler by id. The refresh field is the root itself, so
 * getRoot and refresh return the same object.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPickShippedBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentPickShippedBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickShippedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickShippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so the binding wraps the inflated root rather
    // than the parent. A true attachToParent flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pick_shipped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickShippedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // No lookup is needed because the root is the refresh layout. A root of any other type
      // throws ClassCastException here, before the binding is built.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      return new FragmentPickShippedBinding((SmartRefreshLayout) rootView, recycler, refresh);
    }
    // Only reached when recycler is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
