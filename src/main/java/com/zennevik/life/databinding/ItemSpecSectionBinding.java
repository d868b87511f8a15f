/*
 * Binds the item_spec_section layout: a LinearLayout root holding a section title and a nested
 * RecyclerView. Either inflate overload inflates the layout and passes the root to bind, which
 * checks both children exist before it builds the holder, so a broken layout fails at binding time
 * rather than at first use.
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

public final class ItemSpecSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested list; this holder only finds it and sets neither an adapter nor a layout manager,
   * so the caller must configure both before items show.
   */
  @NonNull
  public final RecyclerView rvSpec;

  @NonNull
  public final TextView tvSection;

  private ItemSpecSectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSpec,
      @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.rvSpec = rvSpec;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the view is added below if asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_spec_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_spec;
      RecyclerView rvSpec = rootView.findViewById(id);
      if (rvSpec == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      // Reached only when both views were found; the root cast throws if it is not a LinearLayout.
      return new ItemSpecSectionBinding((LinearLayout) rootView, rvSpec, tvSection);
    }
    // id is the lookup that failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
