/*
 * Wraps the dialog_pay_method layout: a close icon, a nested content ConstraintLayout, a
 * RecyclerView and four TextViews, all under a ConstraintLayout root. The inflate overloads create
 * the view tree and then call bind. bind is the only place that builds an instance. It checks
 * every id before it calls the private constructor, so no field of a returned binding is ever
 * null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylabex.v.R;

/**
 * Views of R.layout.dialog_pay_method: the order summary and the payment method list.
 */
public final class DialogPayMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A second ConstraintLayout nested under the root. It is separate from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RecyclerView rvPayMethodList;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvProductValue;

  @NonNull
  public final TextView tvRemarkValue;

  private DialogPayMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutContent, @NonNull RecyclerView rvPayMethodList,
      @NonNull TextView tvPay, @NonNull TextView tvPriceValue, @NonNull TextView tvProductValue,
      @NonNull TextView tvRemarkValue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.rvPayMethodList = rvPayMethodList;
    this.tvPay = tvPay;
    this.tvPriceValue = tvPriceValue;
    this.tvProductValue = tvProductValue;
    this.tvRemarkValue = tvRemarkValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Works the same as inflate(inflater, null, false), so the result is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the value returned is the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.dialog_pay_method, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayMethodBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // The ids are checked in a fixed order and the first failure ends the search. If both tv_pay
    // and tv_remark_value are missing, only tv_pay is named, because it is checked first.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rv_pay_method_list;
      RecyclerView rvPayMethodList = ViewBindings.findChildViewById(rootView, id);
      if (rvPayMethodList == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_product_value;
      TextView tvProductValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProductValue == null) {
        break missingId;
      }

      id = R.id.tv_remark_value;
      TextView tvRemarkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkValue == null) {
        break missingId;
      }

      // rootView is cast without a check, so passing any view that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogPayMethodBinding((ConstraintLayout) rootView, ivClose, layoutContent,
          rvPayMethodList, tvPay, tvPriceValue, tvProductValue, tvRemarkValue);
    }
    // Although this local and the block label share the name missingId, they do not clash, because
    // Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
