/*
 * Binds fragment_play_reward, a SmartRefreshLayout root with a RecyclerView and a TextView beneath
 * it. bind resolves the two children by id and reuses the root as the refresh field, so getRoot
 * and refresh return the same view. A missing child ends binding with a NullPointerException that
 * names its resource.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPlayRewardBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvRecreation;

  private FragmentPlayRewardBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView tvRecreation) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvRecreation = tvRecreation;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attachment is done by hand, so the binding
    // wraps the inflated root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_play_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a SmartRefreshLayout therefore
      // fails with ClassCastException here, before tv_recreation is checked.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_recreation;
      TextView tvRecreation = rootView.findViewById(id);
      if (tvRecreation == null) {
        break missingId;
      }

      return new FragmentPlayRewardBinding((SmartRefreshLayout) rootView, recycler, refresh,
          tvRecreation);
    }
    // id holds whichever of recycler or tv_recreation was checked last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
