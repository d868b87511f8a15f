/*
 * Binds a minimal detail layout consisting of an included title and one content TextView. inflate
 * builds the view tree from activity_single_page_detail and hands it to bind. bind finds the title
 * view, wraps it in a LayoutTitleBinding, finds tv_content, and throws if either view is missing.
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

public final class ActivitySinglePageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included title, held as its own binding so its child views are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; only bind creates instances, once both views are found.
   */
  private ActivitySinglePageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinglePageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglePageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root. addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_single_page_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglePageDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only two lookups, a missing layoutTitle is reported first, and tv_content is checked
    // only when the title was found.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws a ClassCastException.
      return new ActivitySinglePageDetailBinding((LinearLayout) rootView, binding_layoutTitle,
          tvContent);
    }
    // getResourceName gives a name such as package:id/tv_content for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
