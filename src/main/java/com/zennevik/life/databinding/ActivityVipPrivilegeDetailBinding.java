/*
 * Binds the activity_vip_privilege_detail layout: a LinearLayout root with an MZBannerView banner,
 * the title view wrapped by LayoutTitleBinding, and the RecyclerView rvTop. The inflate overloads
 * produce the tree and pass it to bind. bind resolves banner, layoutTitle and rv_top in that order
 * and returns an instance holding all three, or stops at the first absent one and throws with its
 * resource name.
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
import com.zhouwei.mzbanner.MZBannerView;

public final class ActivityVipPrivilegeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvTop;

  private ActivityVipPrivilegeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MZBannerView banner, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RecyclerView rvTop) {
    this.rootView = rootView;
    this.banner = banner;
    this.layoutTitle = layoutTitle;
    this.rvTop = rvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPrivilegeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPrivilegeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when it is given, but attaching happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_vip_privilege_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPrivilegeDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    missingId: {
      // Ids are checked in field order, so if banner and rv_top are both missing, only banner is
      // named.
      id = R.id.banner;
      MZBannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as the title view is found, before rv_top is checked;
      // a later failure discards it.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.rv_top;
      // findViewById searches the whole subtree under rootView, so rv_top need not be a direct
      // child of the root.
      RecyclerView rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      return new ActivityVipPrivilegeDetailBinding((LinearLayout) rootView, banner,
          binding_layoutTitle, rvTop);
    }
    // Reached only after a break, when id names the first view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
