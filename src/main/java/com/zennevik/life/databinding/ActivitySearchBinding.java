/*
 * Wraps the inflated search screen in an object whose public final fields hold its views, so
 * callers look each one up only once. Callers get an instance from either inflate overload, which
 * inflates activity_search and hands the root to bind, or they call bind directly on a root that
 * is already inflated. bind finds each required view in a fixed order, wraps the included title in
 * a LayoutTitleBinding and throws as soon as a view is absent, so a returned instance never has a
 * null field.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TagFlowLayout flowHot;

  /**
   * Holds a nested binding rather than a View, so the title's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvHotTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull TagFlowLayout flowHot, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout llHot, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvHotTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flowHot = flowHot;
    this.layoutTitle = layoutTitle;
    this.llHot = llHot;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvHotTitle = tvHotTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the returned view is the layout root, not
    // the parent. Passing the parent still lets the inflater build fitting layout params. When
    // attaching is requested, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the identifier that was not
    // found. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flow_hot;
      TagFlowLayout flowHot = rootView.findViewById(id);
      if (flowHot == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title is found as a plain View and then bound on its own, so any failure inside
      // LayoutTitleBinding.bind surfaces from this call.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_hot;
      LinearLayout llHot = rootView.findViewById(id);
      if (llHot == null) {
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

      id = R.id.tv_hot_title;
      TextView tvHotTitle = rootView.findViewById(id);
      if (tvHotTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, flowHot,
          binding_layoutTitle, llHot, recycler, refresh, tvHotTitle);
    }
    // Reached only through a break. getResourceName turns the id into a name of the form
    // package:id/et_search for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
