/*
 * Binds the activity_health_steward layout, a LinearLayout root holding a layoutTitle include and
 * ll_content. bind finds both by id, wraps the include in its own LayoutTitleBinding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivityHealthStewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llContent;

  private ActivityHealthStewardBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthStewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthStewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_steward, parent, false);
    // Requires a non-null parent when attaching, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthStewardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The found view is handed straight to LayoutTitleBinding.bind, and that nested binding, not
      // the raw view, is kept, so callers reach the title's views through layoutTitle; this runs
      // before ll_content is looked up.
      LayoutTitleBinding binding__layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be a LinearLayout for this cast.
      return new ActivityHealthStewardBinding((LinearLayout) rootView, binding__layoutTitle,
          llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
