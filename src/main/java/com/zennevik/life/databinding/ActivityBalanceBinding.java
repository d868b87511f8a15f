/*
 * Gives typed access to the balance layout's six views: a Button, an info ImageView, a nested
 * title-bar binding, a LinearLayout and two TextViews. inflate produces the tree and delegates to
 * bind. bind resolves ids in the order btn_withdraw, iv_balance_info, layoutTitle, ll_balance,
 * tv_balance, tv_flow_balance, stopping at the first absent one, and the private constructor just
 * stores what bind found.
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

public final class ActivityBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only field typed as Button, so R.id.btn_withdraw must be a Button or a subclass; a plain
   * TextView there fails with ClassCastException.
   */
  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final ImageView ivBalanceInfo;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFlowBalance;

  private ActivityBalanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnWithdraw,
      @NonNull ImageView ivBalanceInfo, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout llBalance, @NonNull TextView tvBalance,
      @NonNull TextView tvFlowBalance) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.ivBalanceInfo = ivBalanceInfo;
    this.layoutTitle = layoutTitle;
    this.llBalance = llBalance;
    this.tvBalance = tvBalance;
    this.tvFlowBalance = tvFlowBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; whether the view joins it is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First id checked, so a layout missing several views reports btn_withdraw if it is among
      // them.
      id = R.id.btn_withdraw;
      Button btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.iv_balance_info;
      ImageView ivBalanceInfo = rootView.findViewById(id);
      if (ivBalanceInfo == null) {
        break missingId;
      }

      // Found as a plain View and converted into LayoutTitleBinding before ll_balance and the
      // TextViews are looked up.
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_balance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_flow_balance;
      TextView tvFlowBalance = rootView.findViewById(id);
      if (tvFlowBalance == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the root is cast to LinearLayout at
      // this point.
      return new ActivityBalanceBinding((LinearLayout) rootView, btnWithdraw, ivBalanceInfo,
          binding_layoutTitle, llBalance, tvBalance, tvFlowBalance);
    }
    // The message carries the resource name of the id left in the id variable, which is the first
    // one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
