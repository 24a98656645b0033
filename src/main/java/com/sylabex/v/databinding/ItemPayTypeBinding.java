/*
 * Binds the item_pay_type layout's ImageView and two TextViews to final fields. Both inflate
 * overloads inflate the layout and pass the root to bind. bind checks iv_select_icon,
 * tv_pay_type_desc and tv_pay_type_name in that order, and constructs the binding only once all
 * three are found. Otherwise it throws, naming the missing view.
 */
package com.sylabex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylabex.v.R;

public final class ItemPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final TextView tvPayTypeDesc;

  @NonNull
  public final TextView tvPayTypeName;

  private ItemPayTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelectIcon,
      @NonNull TextView tvPayTypeDesc, @NonNull TextView tvPayTypeName) {
    this.rootView = rootView;
    this.ivSelectIcon = ivSelectIcon;
    this.tvPayTypeDesc = tvPayTypeDesc;
    this.tvPayTypeName = tvPayTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from any container, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. With attachToParent true, it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // A failed lookup skips the return and reaches the throw with id at that view. If
    // iv_select_icon is found but tv_pay_type_desc is not, the message names tv_pay_type_desc.
    missingId: {
      id = R.id.iv_select_icon;
      ImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_desc;
      TextView tvPayTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_name;
      TextView tvPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemPayTypeBinding((ConstraintLayout) rootView, ivSelectIcon, tvPayTypeDesc,
          tvPayTypeName);
    }
    // getResourceName converts the id to its resource name, so the error shows a view name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
