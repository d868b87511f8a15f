/*
 * Binds a list screen made of a nested title-bar binding, a RecyclerView and a SmartRefreshLayout.
 * Callers inflate through either overload or call bind directly. bind checks the three ids in
 * order and throws a NullPointerException naming the first missing one, so a returned binding
 * always has all three references set.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBalanceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as SmartRefreshLayout from the scwang library, so the view under R.id.refresh must be
   * that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  private ActivityBalanceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_balance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title include is resolved first and wrapped as its own binding before the list views
      // are checked.
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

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

      // Casts the root to LinearLayout, so the layout's outermost element must be one.
      return new ActivityBalanceRecordBinding((LinearLayout) rootView, binding_layoutTitle,
          recycler, refresh);
    }
    // Example: if R.id.recycler is absent, id still holds it, and the message ends with its
    // resource name, id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
