/*
 * Holds direct references to the views of the share-poster screen: a banner, background and QR
 * code images, an included title, share option rows, a category list and two text labels. An
 * instance is built by inflating activity_share_poster through either inflate method, or by
 * passing an existing root to bind. bind resolves every view in a fixed order before calling the
 * private constructor. A single missing id aborts it with an exception that names that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;
import com.zhouwei.mzbanner.MZBannerView;

public final class ActivitySharePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An MZBannerView from the mzbanner library, found by the id banner.
   */
  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * A binding for the included title layout, not a View; its children are available through its
   * own fields.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llSavePic;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvQrcode;

  /**
   * Private, and fed only by bind, so no field can be null.
   */
  private ActivitySharePosterBinding(@NonNull LinearLayout rootView, @NonNull MZBannerView banner,
      @NonNull ImageView ivBg, @NonNull ImageView ivQrcode, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout llFriend, @NonNull LinearLayout llSavePic,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llWechat,
      @NonNull RecyclerView rvCategory, @NonNull TextView tvDesc, @NonNull TextView tvQrcode) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBg = ivBg;
    this.ivQrcode = ivQrcode;
    this.layoutTitle = layoutTitle;
    this.llFriend = llFriend;
    this.llSavePic = llSavePic;
    this.llShare = llShare;
    this.llWechat = llWechat;
    this.rvCategory = rvCategory;
    this.tvDesc = tvDesc;
    this.tvQrcode = tvQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root has no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. This keeps the return value the layout root, so bind
    // receives the view it expects. The parent, if given, still supplies layout params. If
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePosterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After each assignment, id holds the resource being looked up. A break therefore leaves the
    // identifier of the missing view in id for the message below. For example, if iv_qrcode is
    // absent, lookups stop there and the later ids are not checked.
    missingId: {
      id = R.id.banner;
      MZBannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Binding the included title runs LayoutTitleBinding.bind on the found view, so any error it
      // raises leaves this method before ll_friend is looked up.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_friend;
      LinearLayout llFriend = rootView.findViewById(id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_save_pic;
      LinearLayout llSavePic = rootView.findViewById(id);
      if (llSavePic == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = rootView.findViewById(id);
      if (tvQrcode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep a LinearLayout at the top or
      // this throws a ClassCastException.
      return new ActivitySharePosterBinding((LinearLayout) rootView, banner, ivBg, ivQrcode,
          binding_layoutTitle, llFriend, llSavePic, llShare, llWechat, rvCategory, tvDesc, tvQrcode);
    }
    // Only reachable by a break. The numeric id becomes a readable resource name, such as
    // package:id/tv_qrcode, for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
