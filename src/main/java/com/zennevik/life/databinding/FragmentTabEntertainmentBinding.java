/*
 * Binds fragment_tab_entertainment: a FrameLayout root containing a second FrameLayout, a
 * LinearLayout and two TextViews. bind resolves the four views by id in order and casts the root
 * to FrameLayout. getRoot returns that outer frame, while flContent is the view matched by the
 * fl_content id.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class FragmentTabEntertainmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llUnlogin;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTip;

  private FragmentTabEntertainmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llUnlogin, @NonNull TextView tvBtn,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llUnlogin = llUnlogin;
    this.tvBtn = tvBtn;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabEntertainmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is always the layout's root. The parent, if any,
    // only provides layout params.
    View root = inflater.inflate(R.layout.fragment_tab_entertainment, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabEntertainmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById checks the root's own id before its descendants, so a root carrying
      // fl_content would make flContent the root itself.
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_unlogin;
      LinearLayout llUnlogin = rootView.findViewById(id);
      if (llUnlogin == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast runs after all four lookups, so a root of another type fails with
      // ClassCastException only when every child exists.
      return new FragmentTabEntertainmentBinding((FrameLayout) rootView, flContent, llUnlogin,
          tvBtn, tvTip);
    }
    // id holds the first of fl_content, ll_unlogin, tv_btn or tv_tip that returned null. For
    // example, if tv_btn and tv_tip are both absent, only tv_btn is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
