/*
 * Binds the activity_vip_privilege layout: a LinearLayout root holding an MZBannerView banner, the
 * title view wrapped by LayoutTitleBinding, and the RecyclerView rvPrivilege. inflate creates the
 * tree and delegates to bind. bind checks the three children in the order banner, layoutTitle,
 * rv_privilege. It either returns one holder or throws, naming the first absent id. The fields are
 * final, so a binding keeps referring to the views it was built from.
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

public final class ActivityVipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvPrivilege;

  private ActivityVipPrivilegeBinding(@NonNull LinearLayout rootView,
      @NonNull MZBannerView banner, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RecyclerView rvPrivilege) {
    this.rootView = rootView;
    this.banner = banner;
    this.layoutTitle = layoutTitle;
    this.rvPrivilege = rvPrivilege;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_privilege, parent, false);
    // The inflater call above never attaches, so this branch is the only place the root joins
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPrivilegeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    missingId: {
      // Banner is checked first, so a layout missing both banner and rv_privilege reports only
      // banner.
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
      // The title child is found as a plain View and handed to LayoutTitleBinding.bind, which
      // resolves its inner views; this method only checks that the child exists.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.rv_privilege;
      RecyclerView rvPrivilege = rootView.findViewById(id);
      if (rvPrivilege == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast requires a LinearLayout at
      // the top of the layout.
      return new ActivityVipPrivilegeBinding((LinearLayout) rootView, banner,
          binding_layoutTitle, rvPrivilege);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
