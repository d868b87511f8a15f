/*
 * Gives typed, non-null access to the forty identified views of the fragment_tab_mine layout,
 * whose root is a LinearLayout. The two inflate methods build that tree and delegate to bind. bind
 * walks the ids one after another, and only when every lookup succeeds does it pass all forty
 * views, plus the root, to the private constructor in one positional call. If any id is absent,
 * the whole bind fails with an exception naming that id, so a caller gets a complete binding or
 * none. After construction the object holds only final references.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class FragmentTabMineBinding implements ViewBinding {
  /**
   * The layout root, held privately and returned by getRoot. bind casts the passed view to
   * LinearLayout before storing it, so a root of another class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field from here down is final, set exactly once in the constructor from a bind
   * lookup, and refers to a view inside rootView's subtree.
   */
  @NonNull
  public final CardView cvAds;

  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llIntegral;

  /**
   * Four numbered fields rather than an array, with the digit part of each view id. Code that
   * treats them as a group must name all four, and a fifth would need a new id, field, constructor
   * parameter, assignment and lookup.
   */
  @NonNull
  public final LinearLayout llLifeService1;

  @NonNull
  public final LinearLayout llLifeService2;

  @NonNull
  public final LinearLayout llLifeService3;

  @NonNull
  public final LinearLayout llLifeService4;

  @NonNull
  public final LinearLayout llMineOrder;

  /**
   * Same numbered pattern as the life-service fields, with its own four ids. Indexes start at 1,
   * matching the id suffixes used in bind.
   */
  @NonNull
  public final LinearLayout llOrderStatus1;

  @NonNull
  public final LinearLayout llOrderStatus2;

  @NonNull
  public final LinearLayout llOrderStatus3;

  @NonNull
  public final LinearLayout llOrderStatus4;

  /**
   * Ordered by the text of their names, so 10 and 11 come right after 1 and before 2. The
   * constructor parameters, assignments and bind's lookups all follow this same order.
   */
  @NonNull
  public final LinearLayout llService1;

  @NonNull
  public final LinearLayout llService10;

  @NonNull
  public final LinearLayout llService11;

  @NonNull
  public final LinearLayout llService2;

  @NonNull
  public final LinearLayout llService3;

  @NonNull
  public final LinearLayout llService4;

  @NonNull
  public final LinearLayout llService5;

  @NonNull
  public final LinearLayout llService6;

  @NonNull
  public final LinearLayout llService7;

  @NonNull
  public final LinearLayout llService8;

  @NonNull
  public final LinearLayout llService9;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llVipPrivilege;

  @NonNull
  public final ImageView tagMiniStore;

  @NonNull
  public final ImageView tagPartner;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecommender;

  @NonNull
  public final TextView tvVip;

  /**
   * Typed as plain View rather than a subclass, so bind takes whatever view carries view_title
   * without a cast, and callers get only the View API from this field.
   */
  @NonNull
  public final View viewTitle;

  /**
   * Called only from bind with forty-one positional arguments, twenty-five of them LinearLayouts.
   * Swapping two same-typed parameters here or at the call site still compiles but silently points
   * fields at the wrong views, so both lists must change together.
   */
  private FragmentTabMineBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAds,
      @NonNull ImageView ivAds, @NonNull ImageView ivHead, @NonNull ImageView ivInvite,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llBalance, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llIntegral, @NonNull LinearLayout llLifeService1,
      @NonNull LinearLayout llLifeService2, @NonNull LinearLayout llLifeService3,
      @NonNull LinearLayout llLifeService4, @NonNull LinearLayout llMineOrder,
      @NonNull LinearLayout llOrderStatus1, @NonNull LinearLayout llOrderStatus2,
      @NonNull LinearLayout llOrderStatus3, @NonNull LinearLayout llOrderStatus4,
      @NonNull LinearLayout llService1, @NonNull LinearLayout llService10,
      @NonNull LinearLayout llService11, @NonNull LinearLayout llService2,
      @NonNull LinearLayout llService3, @NonNull LinearLayout llService4,
      @NonNull LinearLayout llService5, @NonNull LinearLayout llService6,
      @NonNull LinearLayout llService7, @NonNull LinearLayout llService8,
      @NonNull LinearLayout llService9, @NonNull LinearLayout llVip,
      @NonNull LinearLayout llVipPrivilege, @NonNull ImageView tagMiniStore,
      @NonNull ImageView tagPartner, @NonNull TextView tvBalance, @NonNull TextView tvCard,
      @NonNull TextView tvId, @NonNull TextView tvIntegral, @NonNull TextView tvName,
      @NonNull TextView tvRecommender, @NonNull TextView tvVip, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.cvAds = cvAds;
    this.ivAds = ivAds;
    this.ivHead = ivHead;
    this.ivInvite = ivInvite;
    this.ivSetting = ivSetting;
    this.llBalance = llBalance;
    this.llCard = llCard;
    this.llIntegral = llIntegral;
    this.llLifeService1 = llLifeService1;
    this.llLifeService2 = llLifeService2;
    this.llLifeService3 = llLifeService3;
    this.llLifeService4 = llLifeService4;
    this.llMineOrder = llMineOrder;
    this.llOrderStatus1 = llOrderStatus1;
    this.llOrderStatus2 = llOrderStatus2;
    this.llOrderStatus3 = llOrderStatus3;
    this.llOrderStatus4 = llOrderStatus4;
    this.llService1 = llService1;
    this.llService10 = llService10;
    this.llService11 = llService11;
    this.llService2 = llService2;
    this.llService3 = llService3;
    this.llService4 = llService4;
    this.llService5 = llService5;
    this.llService6 = llService6;
    this.llService7 = llService7;
    this.llService8 = llService8;
    this.llService9 = llService9;
    this.llVip = llVip;
    this.llVipPrivilege = llVipPrivilege;
    this.tagMiniStore = tagMiniStore;
    this.tagPartner = tagPartner;
    this.tvBalance = tvBalance;
    this.tvCard = tvCard;
    this.tvId = tvId;
    this.tvIntegral = tvIntegral;
    this.tvName = tvName;
    this.tvRecommender = tvRecommender;
    this.tvVip = tvVip;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false even when attachToParent is true, because an
    // attaching inflate returns the parent instead of the new root, and bind must receive the
    // root.
    View root = inflater.inflate(R.layout.fragment_tab_mine, parent, false);
    // Attaching by hand requires a non-null parent; passing true with null fails here with
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets every lookup exit to a single error path after the block. The label
    // and the String variable below are both named missingId, which Java allows because labels
    // live in their own namespace.
    missingId: {
      // Lookups follow field declaration order, and the first id with no view ends the search, so
      // later ids are not checked and only that one is reported. A view found under an id but of a
      // different class throws ClassCastException at its cast rather than reaching the error path.
      id = R.id.cv_ads;
      CardView cvAds = (CardView) rootView.findViewById(id);
      if (cvAds == null) {
        break missingId;
      }

      id = R.id.iv_ads;
      ImageView ivAds = (ImageView) rootView.findViewById(id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = (ImageView) rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = (LinearLayout) rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = (LinearLayout) rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = (LinearLayout) rootView.findViewById(id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.ll_life_service_1;
      LinearLayout llLifeService1 = (LinearLayout) rootView.findViewById(id);
      if (llLifeService1 == null) {
        break missingId;
      }

      id = R.id.ll_life_service_2;
      LinearLayout llLifeService2 = (LinearLayout) rootView.findViewById(id);
      if (llLifeService2 == null) {
        break missingId;
      }

      id = R.id.ll_life_service_3;
      LinearLayout llLifeService3 = (LinearLayout) rootView.findViewById(id);
      if (llLifeService3 == null) {
        break missingId;
      }

      id = R.id.ll_life_service_4;
      LinearLayout llLifeService4 = (LinearLayout) rootView.findViewById(id);
      if (llLifeService4 == null) {
        break missingId;
      }

      id = R.id.ll_mine_order;
      LinearLayout llMineOrder = (LinearLayout) rootView.findViewById(id);
      if (llMineOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_status_1;
      LinearLayout llOrderStatus1 = (LinearLayout) rootView.findViewById(id);
      if (llOrderStatus1 == null) {
        break missingId;
      }

      id = R.id.ll_order_status_2;
      LinearLayout llOrderStatus2 = (LinearLayout) rootView.findViewById(id);
      if (llOrderStatus2 == null) {
        break missingId;
      }

      id = R.id.ll_order_status_3;
      LinearLayout llOrderStatus3 = (LinearLayout) rootView.findViewById(id);
      if (llOrderStatus3 == null) {
        break missingId;
      }

      id = R.id.ll_order_status_4;
      LinearLayout llOrderStatus4 = (LinearLayout) rootView.findViewById(id);
      if (llOrderStatus4 == null) {
        break missingId;
      }

      // ll_service_10 and ll_service_11 are looked up right after ll_service_1. For example, if
      // only ll_service_2 were absent, ll_service_1, 10 and 11 would all be found first and the
      // message would name ll_service_2.
      id = R.id.ll_service_1;
      LinearLayout llService1 = (LinearLayout) rootView.findViewById(id);
      if (llService1 == null) {
        break missingId;
      }

      id = R.id.ll_service_10;
      LinearLayout llService10 = (LinearLayout) rootView.findViewById(id);
      if (llService10 == null) {
        break missingId;
      }

      id = R.id.ll_service_11;
      LinearLayout llService11 = (LinearLayout) rootView.findViewById(id);
      if (llService11 == null) {
        break missingId;
      }

      id = R.id.ll_service_2;
      LinearLayout llService2 = (LinearLayout) rootView.findViewById(id);
      if (llService2 == null) {
        break missingId;
      }

      id = R.id.ll_service_3;
      LinearLayout llService3 = (LinearLayout) rootView.findViewById(id);
      if (llService3 == null) {
        break missingId;
      }

      id = R.id.ll_service_4;
      LinearLayout llService4 = (LinearLayout) rootView.findViewById(id);
      if (llService4 == null) {
        break missingId;
      }

      id = R.id.ll_service_5;
      LinearLayout llService5 = (LinearLayout) rootView.findViewById(id);
      if (llService5 == null) {
        break missingId;
      }

      id = R.id.ll_service_6;
      LinearLayout llService6 = (LinearLayout) rootView.findViewById(id);
      if (llService6 == null) {
        break missingId;
      }

      id = R.id.ll_service_7;
      LinearLayout llService7 = (LinearLayout) rootView.findViewById(id);
      if (llService7 == null) {
        break missingId;
      }

      id = R.id.ll_service_8;
      LinearLayout llService8 = (LinearLayout) rootView.findViewById(id);
      if (llService8 == null) {
        break missingId;
      }

      id = R.id.ll_service_9;
      LinearLayout llService9 = (LinearLayout) rootView.findViewById(id);
      if (llService9 == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = (LinearLayout) rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_privilege;
      LinearLayout llVipPrivilege = (LinearLayout) rootView.findViewById(id);
      if (llVipPrivilege == null) {
        break missingId;
      }

      id = R.id.tag_mini_store;
      ImageView tagMiniStore = (ImageView) rootView.findViewById(id);
      if (tagMiniStore == null) {
        break missingId;
      }

      id = R.id.tag_partner;
      ImageView tagPartner = (ImageView) rootView.findViewById(id);
      if (tagPartner == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = (TextView) rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = (TextView) rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = (TextView) rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recommender;
      TextView tvRecommender = (TextView) rootView.findViewById(id);
      if (tvRecommender == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = (TextView) rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // No cast here, so unlike the lookups above, this one can only stop on a missing id, never
      // on a view class mismatch.
      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded. The cast of rootView is the last check and
      // throws ClassCastException if the root is not a LinearLayout, even though every child was
      // found.
      return new FragmentTabMineBinding((LinearLayout) rootView, cvAds, ivAds, ivHead, ivInvite,
          ivSetting, llBalance, llCard, llIntegral, llLifeService1, llLifeService2, llLifeService3,
          llLifeService4, llMineOrder, llOrderStatus1, llOrderStatus2, llOrderStatus3,
          llOrderStatus4, llService1, llService10, llService11, llService2, llService3, llService4,
          llService5, llService6, llService7, llService8, llService9, llVip, llVipPrivilege,
          tagMiniStore, tagPartner, tvBalance, tvCard, tvId, tvIntegral, tvName, tvRecommender,
          tvVip, viewTitle);
    }
    // Reached only by a break, so id holds the first missing id. getResourceName turns that int
    // back into its full resource name, so the message names, say, iv_head rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; callers of bind and of both inflate methods
    // see this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
