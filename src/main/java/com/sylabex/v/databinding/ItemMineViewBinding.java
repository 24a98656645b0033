/*
 * Holds the views of the item_mine_view layout: a ConstraintLayout root, two TextViews and an
 * ImageView. The inflate overloads hand the new root to bind, which resolves the three children by
 * ID in field order. It builds the binding only once every child is found; otherwise it throws and
 * names the missing ID.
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

public final class ItemMineViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etAccount;

  @NonNull
  public final ImageView etAccountBg;

  @NonNull
  public final TextView tvData;

  private ItemMineViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView etAccount,
      @NonNull ImageView etAccountBg, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etAccountBg = etAccountBg;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root comes back detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.et_account;
      TextView etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_account_bg;
      ImageView etAccountBg = ViewBindings.findChildViewById(rootView, id);
      if (etAccountBg == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      return new ItemMineViewBinding((ConstraintLayout) rootView, etAccount, etAccountBg, tvData);
    }
    // id still holds the last ID tried, so if et_account and et_account_bg are found but tv_data
    // is not, the message names tv_data in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
