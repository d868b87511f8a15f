/*
 * Gives typed, final references to the required views of the online service layout, including a
 * nested binding for its title block. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each view by id and calls the private constructor only when all of
 * them were found, so a returned binding never holds a null view.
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

public final class ActivityOnlineServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final TextView tvOnlineTime;

  private ActivityOnlineServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llCall,
      @NonNull RecyclerView recycler, @NonNull RecyclerView rvService,
      @NonNull TextView tvOnlineTime) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llCall = llCall;
    this.recycler = recycler;
    this.rvService = rvService;
    this.tvOnlineTime = tvOnlineTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the layout's own root the return value, which bind needs; the parent
    // only supplies layout params. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_online_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_call;
      LinearLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = rootView.findViewById(id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.tv_online_time;
      TextView tvOnlineTime = rootView.findViewById(id);
      if (tvOnlineTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of any other type gets past every lookup and
      // then throws ClassCastException here.
      return new ActivityOnlineServiceBinding((LinearLayout) rootView, binding_layoutTitle, llCall,
          recycler, rvService, tvOnlineTime);
    }
    // getResourceName yields a "package:type/name" string, so a missing tv_online_time is reported
    // with a message ending in ":id/tv_online_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
