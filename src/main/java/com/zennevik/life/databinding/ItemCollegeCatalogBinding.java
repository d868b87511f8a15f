/*
 * Binds the item_college_catalog layout, a LinearLayout whose required children are an ImageView
 * named ivPlaying and a title TextView. Inflation hands the root to bind, optionally after adding
 * it to a parent. bind checks iv_playing and then tv_title, building the object only if both exist
 * and otherwise throwing with the resource name of the ID that failed.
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

public final class ItemCollegeCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final TextView tvTitle;

  private ItemCollegeCatalogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlaying,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPlaying = ivPlaying;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return this layout's root instead of the parent, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.item_college_catalog, parent, false);
    if (attachToParent) {
      // parent must not be null when attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeCatalogBinding bind(@NonNull View rootView) {
    // Keep the ID being looked up so a missing view can be named in the error.
    int id;
    // id is set before each lookup so that, after a break, it still names the view that could not
    // be found.
    missingId: {
      id = R.id.iv_playing;
      ImageView ivPlaying = (ImageView) rootView.findViewById(id);
      // An iv_playing that is present but not an ImageView would fail in the cast above with
      // ClassCastException rather than reach this check.
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new ItemCollegeCatalogBinding((LinearLayout) rootView, ivPlaying, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name, e.g. a missing iv_playing yields the text plus
    // the package-qualified id/iv_playing name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
