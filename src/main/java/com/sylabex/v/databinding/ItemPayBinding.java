/*
 * Holds the views of the item_pay layout: a CardConstraintLayout root with six TextViews and two
 * ImageViews. Among them, btnSelect is a TextView and tvPreRecommmend is an ImageView. bind
 * resolves the eight children in a fixed order and either returns a fully populated binding or
 * throws for the first ID not found. The inflate overloads inflate the layout with the optional
 * parent, attach it on request and delegate to bind.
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

public final class ItemPayBinding implements ViewBinding {
  @NonNull
  private final CardConstraintLayout rootView;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLinePrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView tvPreRecommmend;

  @NonNull
  public final TextView tvPrice;

  private ItemPayBinding(@NonNull CardConstraintLayout rootView, @NonNull TextView btnSelect,
      @NonNull ImageView ivIcon, @NonNull TextView tvDesc, @NonNull TextView tvInfo,
      @NonNull TextView tvLinePrice, @NonNull TextView tvName,
      @NonNull ImageView tvPreRecommmend, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvLinePrice = tvLinePrice;
    this.tvName = tvName;
    this.tvPreRecommmend = tvPreRecommmend;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind, while the parent still
    // supplies LayoutParams; addView below then attaches it if asked.
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookup order follows field order, so when several views are missing only the earliest is
      // reported, btn_select before iv_icon and so on.
      id = R.id.btn_select;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_line_price;
      TextView tvLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLinePrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pre_recommmend;
      // The generic lookup is cast to ImageView on assignment, so a view of another type with this
      // ID throws ClassCastException here rather than the missing-view error.
      ImageView tvPreRecommmend = ViewBindings.findChildViewById(rootView, id);
      if (tvPreRecommmend == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Every argument is non-null at this point, because each null lookup breaks out before
      // reaching here.
      return new ItemPayBinding((CardConstraintLayout) rootView, btnSelect, ivIcon, tvDesc, tvInfo,
          tvLinePrice, tvName, tvPreRecommmend, tvPrice);
    }
    // For example, if the first six views exist but tv_pre_recommmend does not, id was last set to
    // that ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
