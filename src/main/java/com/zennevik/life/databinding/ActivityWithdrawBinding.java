/*
 * Binds the activity_withdraw layout: a LinearLayout root with eight required children. These are
 * the Button btnWithdraw, the EditText etMoney, the title view wrapped by LayoutTitleBinding, the
 * LinearLayout llTo, and the TextViews tvAll, tvBalance, tvRecord and tvTo. inflate creates the
 * tree and defers to bind. bind checks each child in a fixed order and either returns the holder
 * or throws naming the first absent id. The constructor is private, so holders come only from
 * bind.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llTo;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTo;

  /**
   * Receives only views that bind found non-null, so every public field here is set and stays
   * non-null.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull Button btnWithdraw,
      @NonNull EditText etMoney, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout llTo, @NonNull TextView tvAll, @NonNull TextView tvBalance,
      @NonNull TextView tvRecord, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.etMoney = etMoney;
    this.layoutTitle = layoutTitle;
    this.llTo = llTo;
    this.tvAll = tvAll;
    this.tvBalance = tvBalance;
    this.tvRecord = tvRecord;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and false: the root is neither sized for nor attached to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build fitting layout params. Attaching waits for the addView
    // below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    missingId: {
      // Checks run btn_withdraw, et_money, layoutTitle, ll_to, then the four text views. With
      // et_money and tv_to both absent, the block breaks at et_money and only that id is reported.
      id = R.id.btn_withdraw;
      Button btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.et_money;
      // Assigning to EditText casts the found view. A plain TextView under et_money is not an
      // EditText, so it throws ClassCastException here.
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view is wrapped right away. Its inner views are resolved by
      // LayoutTitleBinding.bind, not by the lookups here.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_to;
      LinearLayout llTo = rootView.findViewById(id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since several parameters share
      // the type TextView and a swap would still compile.
      return new ActivityWithdrawBinding((LinearLayout) rootView, btnWithdraw, etMoney,
          binding_layoutTitle, llTo, tvAll, tvBalance, tvRecord, tvTo);
    }
    // getResourceName expands id into the view's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
