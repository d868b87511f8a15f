/*
 * Binds the settings screen's layout to typed fields so that callers reach its rows, labels,
 * avatar image and logout button without repeated lookups. Both inflate overloads inflate
 * activity_setting and pass the root to bind. bind can also be called on a root inflated
 * elsewhere. bind looks up each of the sixteen child views in order, wraps the included title in
 * its own binding and builds the object only after every lookup has succeeded. If a view is
 * missing, it throws an exception that names the first absent id.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and returned as-is by getRoot; it is the view passed into bind, not a separate
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView ivHead;

  /**
   * A nested binding for the included title, created by LayoutTitleBinding.bind from the view with
   * id layoutTitle.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final LinearLayout llBindWechat;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llUserinfo;

  /**
   * The field name mirrors the resource id tv_bind_pbone exactly; renaming either side breaks the
   * lookup in bind.
   */
  @NonNull
  public final TextView tvBindPbone;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private; bind is the only caller and passes views that are already known to be non-null, in
   * the same order as the fields.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull ImageView ivHead, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout llBindPhone, @NonNull LinearLayout llBindWechat,
      @NonNull LinearLayout llCache, @NonNull LinearLayout llCheckUpdate,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llLanguage, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llUserinfo, @NonNull TextView tvBindPbone,
      @NonNull TextView tvBindWechat, @NonNull TextView tvCache, @NonNull TextView tvInviteCode,
      @NonNull TextView tvNickname, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivHead = ivHead;
    this.layoutTitle = layoutTitle;
    this.llBindPhone = llBindPhone;
    this.llBindWechat = llBindWechat;
    this.llCache = llCache;
    this.llCheckUpdate = llCheckUpdate;
    this.llHead = llHead;
    this.llLanguage = llLanguage;
    this.llNickname = llNickname;
    this.llUserinfo = llUserinfo;
    this.tvBindPbone = tvBindPbone;
    this.tvBindWechat = tvBindWechat;
    this.tvCache = tvCache;
    this.tvInviteCode = tvInviteCode;
    this.tvNickname = tvNickname;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned value is always the layout's own root,
    // whatever the parent. Attaching happens below and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Because id is
    // reassigned before every lookup, the error names the view that was missing. For example, if
    // both ll_cache and tv_cache are absent, the message names ll_cache, because it is checked
    // first.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so a failure inside it is
      // raised before ll_bind_phone and the later views are checked.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_bind_phone;
      LinearLayout llBindPhone = rootView.findViewById(id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_bind_wechat;
      LinearLayout llBindWechat = rootView.findViewById(id);
      if (llBindWechat == null) {
        break missingId;
      }

      id = R.id.ll_cache;
      LinearLayout llCache = rootView.findViewById(id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = rootView.findViewById(id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_userinfo;
      LinearLayout llUserinfo = rootView.findViewById(id);
      if (llUserinfo == null) {
        break missingId;
      }

      // The lookup uses the id as spelled, tv_bind_pbone, so the layout must declare that exact id
      // or bind throws here.
      id = R.id.tv_bind_pbone;
      TextView tvBindPbone = rootView.findViewById(id);
      if (tvBindPbone == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat;
      TextView tvBindWechat = rootView.findViewById(id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Any other root type fails here with
      // a ClassCastException rather than the missing-view exception.
      return new ActivitySettingBinding((LinearLayout) rootView, btnLogout, ivHead,
          binding_layoutTitle, llBindPhone, llBindWechat, llCache, llCheckUpdate, llHead, llLanguage,
          llNickname, llUserinfo, tvBindPbone, tvBindWechat, tvCache, tvInviteCode, tvNickname,
          tvVersion);
    }
    // Runs only after a break. getResourceName yields the full name, such as
    // package:id/tv_version, so the message identifies the exact view even when the numeric id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
