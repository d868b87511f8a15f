/*
 * Binds the item_team_member layout to typed references for five image views and three text views
 * under a LinearLayout root. Two of the image views have IDs that start with tag_ and are bound
 * the same way as the iv_ ones. Either inflate overload inflates the layout and passes the root to
 * bind, which resolves all eight children in a fixed order. The holder is only built when none is
 * missing, and the first absent child ends the binding with an exception.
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

public final class ItemTeamMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivHead;

  /**
   * Bound as an ImageView like the iv_ fields; the tag_ prefix does not change how it is looked
   * up.
   */
  @NonNull
  public final ImageView tagMiniStore;

  @NonNull
  public final ImageView tagPartner;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegTime;

  private ItemTeamMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActive,
      @NonNull ImageView ivCall, @NonNull ImageView ivHead, @NonNull ImageView tagMiniStore,
      @NonNull ImageView tagPartner, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull TextView tvRegTime) {
    this.rootView = rootView;
    this.ivActive = ivActive;
    this.ivCall = ivCall;
    this.ivHead = ivHead;
    this.tagMiniStore = tagMiniStore;
    this.tagPartner = tagPartner;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvRegTime = tvRegTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no parent layout params and no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the view is added below on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Eight lookups run in field order, from iv_active through tv_reg_time. If tag_partner and
    // tv_reg_time are both absent, the message names only tag_partner, because the first null ends
    // the labeled block.
    missingId: {
      id = R.id.iv_active;
      ImageView ivActive = rootView.findViewById(id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tag_mini_store;
      ImageView tagMiniStore = rootView.findViewById(id);
      if (tagMiniStore == null) {
        break missingId;
      }

      id = R.id.tag_partner;
      ImageView tagPartner = rootView.findViewById(id);
      if (tagPartner == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reg_time;
      TextView tvRegTime = rootView.findViewById(id);
      if (tvRegTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws if the layout root is
      // not a LinearLayout.
      return new ItemTeamMemberBinding((LinearLayout) rootView, ivActive, ivCall, ivHead,
          tagMiniStore, tagPartner, tvId, tvName, tvRegTime);
    }
    // id still holds the lookup that failed, and getResourceName names it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
