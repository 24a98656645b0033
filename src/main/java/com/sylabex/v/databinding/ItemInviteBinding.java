/*
 * Binds the item_invite layout: a background ImageView, an ImageView looked up as tv_copy, and
 * three label/value TextView pairs for link, number and reward. Unlike the other bindings, the
 * root is a CardConstraintLayout, and getRoot returns it as that type. inflate builds the tree and
 * calls bind, which checks the eight children in field order. The binding is constructed only once
 * every child is found; otherwise the first missing ID is reported by name.
 */
package com.sylabex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylabex.v.R;
import com.aldavio.base.view.CardConstraintLayout;

public final class ItemInviteBinding implements ViewBinding {
  /**
   * Typed as CardConstraintLayout rather than ConstraintLayout, so bind's cast and getRoot's
   * return type both depend on the layout's root being that class.
   */
  @NonNull
  private final CardConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Despite its prefix this field is an ImageView, matching the lookup in bind, so the tv_copy
   * view in the layout must be an ImageView.
   */
  @NonNull
  public final ImageView tvCopy;

  @NonNull
  public final TextView tvInviteLink;

  @NonNull
  public final TextView tvInviteLinkValue;

  @NonNull
  public final TextView tvInviteNumber;

  @NonNull
  public final TextView tvInviteNumberValue;

  @NonNull
  public final TextView tvInviteReward;

  @NonNull
  public final TextView tvInviteRewardValue;

  private ItemInviteBinding(@NonNull CardConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView tvCopy, @NonNull TextView tvInviteLink,
      @NonNull TextView tvInviteLinkValue, @NonNull TextView tvInviteNumber,
      @NonNull TextView tvInviteNumberValue, @NonNull TextView tvInviteReward,
      @NonNull TextView tvInviteRewardValue) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvCopy = tvCopy;
    this.tvInviteLink = tvInviteLink;
    this.tvInviteLinkValue = tvInviteLinkValue;
    this.tvInviteNumber = tvInviteNumber;
    this.tvInviteNumberValue = tvInviteNumberValue;
    this.tvInviteReward = tvInviteReward;
    this.tvInviteRewardValue = tvInviteRewardValue;
  }

  @Override
  @NonNull
  public CardConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true adds the view afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the missing view can be named in the exception.
    int id;
    // Eight lookups run in field order, so with tv_invite_number and tv_invite_reward_value both
    // missing, tv_invite_number is named.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      // A tv_copy view that is a TextView would throw ClassCastException on this assignment
      // instead of the missing-view exception.
      ImageView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_invite_link;
      TextView tvInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteLink == null) {
        break missingId;
      }

      id = R.id.tv_invite_link_value;
      TextView tvInviteLinkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteLinkValue == null) {
        break missingId;
      }

      id = R.id.tv_invite_number;
      TextView tvInviteNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNumber == null) {
        break missingId;
      }

      id = R.id.tv_invite_number_value;
      TextView tvInviteNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_invite_reward;
      TextView tvInviteReward = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteReward == null) {
        break missingId;
      }

      id = R.id.tv_invite_reward_value;
      TextView tvInviteRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRewardValue == null) {
        break missingId;
      }

      // Reached only after all eight children are found; a root that is not a CardConstraintLayout
      // throws ClassCastException here.
      return new ItemInviteBinding((CardConstraintLayout) rootView, ivBg, tvCopy, tvInviteLink,
          tvInviteLinkValue, tvInviteNumber, tvInviteNumberValue, tvInviteReward,
          tvInviteRewardValue);
    }
    // id holds the ID whose lookup failed, for example R.id.tv_invite_link_value, giving a message
    // ending in ":id/tv_invite_link_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
