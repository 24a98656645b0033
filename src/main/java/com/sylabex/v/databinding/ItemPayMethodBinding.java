/*
 * Holds the views of the item_pay_method layout: a ConstraintLayout root with an ImageView
 * ivMethodCheck and a TextView tvMethdName. The inflate overloads inflate the layout and call
 * bind, which finds both children in that order and builds the binding only when neither is
 * missing.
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

public final class ItemPayMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMethodCheck;

  @NonNull
  public final TextView tvMethdName;

  private ItemPayMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMethodCheck, @NonNull TextView tvMethdName) {
    this.rootView = rootView;
    this.ivMethodCheck = ivMethodCheck;
    this.tvMethdName = tvMethdName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and gets no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayMethodBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_method_check;
      // A null result means no descendant has this ID; the break skips the remaining lookups and
      // the construction.
      ImageView ivMethodCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMethodCheck == null) {
        break missingId;
      }

      id = R.id.tv_methd_name;
      TextView tvMethdName = ViewBindings.findChildViewById(rootView, id);
      if (tvMethdName == null) {
        break missingId;
      }

      return new ItemPayMethodBinding((ConstraintLayout) rootView, ivMethodCheck, tvMethdName);
    }
    // If iv_method_check exists but tv_methd_name does not, id holds tv_methd_name here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
