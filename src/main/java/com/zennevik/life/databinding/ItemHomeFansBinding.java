/*
 * Binds the item_home_fans layout, whose root is a CardView holding a head image, a
 * SquareImageView icon, a RecyclerView of hearts, a content text and a name text. Both inflate
 * overloads end in bind, optionally after attaching to a parent. bind looks up iv_head, iv_icon,
 * rv_heart, tv_content and tv_name in that order; the first ID missing stops the search and is
 * named in a NullPointerException, so the binding exists only when all five are present.
 */
package com.zennevik.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennevik.life.R;
import com.zennevik.life.widget.SquareImageView;

public final class ItemHomeFansBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final SquareImageView ivIcon;

  /**
   * This nested list is only exposed here; the caller must set its adapter, whose rows could be
   * built with the single-ImageView heart binding.
   */
  @NonNull
  public final RecyclerView rvHeart;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ItemHomeFansBinding(@NonNull CardView rootView, @NonNull ImageView ivHead,
      @NonNull SquareImageView ivIcon, @NonNull RecyclerView rvHeart, @NonNull TextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivIcon = ivIcon;
    this.rvHeart = rvHeart;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CardView root itself, which bind casts, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_home_fans, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFansBinding bind(@NonNull View rootView) {
    // Keep the ID being looked up so a missing view can be named in the error.
    int id;
    // Each lookup first stores its ID so a break carries that ID to the error message below.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      SquareImageView ivIcon = (SquareImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_heart;
      // A view with rv_heart that is not a RecyclerView fails this cast instead of reaching the
      // null check.
      RecyclerView rvHeart = (RecyclerView) rootView.findViewById(id);
      if (rvHeart == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      // For example, if every view but tv_name exists, the four earlier checks pass, this break
      // fires, and the message names tv_name.
      if (tvName == null) {
        break missingId;
      }

      // Reached only with all five views found, and the root must be a CardView or the cast throws
      // ClassCastException.
      return new ItemHomeFansBinding((CardView) rootView, ivHead, ivIcon, rvHeart, tvContent,
          tvName);
    }
    // getResourceName turns the failed ID into a readable name, so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
