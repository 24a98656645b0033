/*
 * Binds the views of the item_pay_record layout to typed final fields, so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout and passes its root to
 * bind, or a caller can pass bind a root that is already inflated. bind looks up all thirteen
 * child views in a fixed order and builds the instance only when every one is found. If any is
 * missing, it throws an exception naming the first view it could not find.
 */
package com.sylabex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylabex.v.R;

public final class ItemPayRecordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It must be a ConstraintLayout because bind
   * casts the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPayNumber;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayPriceValue;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayStatusCancel;

  @NonNull
  public final TextView tvPayStatusValue;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTimeValue;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayTypeValue;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeValue;

  /**
   * Typed as a plain View, so any view class with the id view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ItemPayRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPayNumber,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPayPriceValue,
      @NonNull TextView tvPayStatus, @NonNull TextView tvPayStatusCancel,
      @NonNull TextView tvPayStatusValue, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTimeValue, @NonNull TextView tvPayType,
      @NonNull TextView tvPayTypeValue, @NonNull TextView tvType, @NonNull TextView tvTypeValue,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvPayNumber = tvPayNumber;
    this.tvPayPrice = tvPayPrice;
    this.tvPayPriceValue = tvPayPriceValue;
    this.tvPayStatus = tvPayStatus;
    this.tvPayStatusCancel = tvPayStatusCancel;
    this.tvPayStatusValue = tvPayStatusValue;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeValue = tvPayTimeValue;
    this.tvPayType = tvPayType;
    this.tvPayTypeValue = tvPayTypeValue;
    this.tvType = tvType;
    this.tvTypeValue = tvTypeValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. A given parent still lets the inflater build
    // matching layout params. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemPayRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Labeled block: a failed lookup breaks past the return to the throw below, with id still set
    // to the view that was not found. Because the order is fixed, only the first missing view is
    // reported. For example, if both tv_pay_price and view_line are absent, the error names
    // tv_pay_price.
    missingId: {
      id = R.id.tv_pay_number;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      TextView tvPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_value;
      TextView tvPayPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_status_cancel;
      TextView tvPayStatusCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatusCancel == null) {
        break missingId;
      }

      id = R.id.tv_pay_status_value;
      TextView tvPayStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_time_value;
      TextView tvPayTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_value;
      TextView tvPayTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_value;
      TextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemPayRecordBinding((ConstraintLayout) rootView, tvPayNumber, tvPayPrice,
          tvPayPriceValue, tvPayStatus, tvPayStatusCancel, tvPayStatusValue, tvPayTime,
          tvPayTimeValue, tvPayType, tvPayTypeValue, tvType, tvTypeValue, viewLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name in
    // package:type/entry form, so the message ends in id/tv_pay_status_cancel when that was the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
