/*
 * Binds the item_safe_view layout to three final fields: etAccount, typed as a TextView;
 * etAccountBg, an ImageView; and tvSafeRight. bind finds them in that order under the given root
 * and throws on the first one missing. The inflate overloads inflate the layout and delegate to
 * bind.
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

public final class ItemSafeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so any TextView subclass with the id et_account satisfies bind, and
   * callers see only TextView methods.
   */
  @NonNull
  public final TextView etAccount;

  @NonNull
  public final ImageView etAccountBg;

  @NonNull
  public final TextView tvSafeRight;

  private ItemSafeViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView etAccount,
      @NonNull ImageView etAccountBg, @NonNull TextView tvSafeRight) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etAccountBg = etAccountBg;
    this.tvSafeRight = tvSafeRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation rather than through the inflater, and bind then runs on
    // the attached root. If a view is missing, the exception is thrown with the root already in
    // parent.
    View root = inflater.inflate(R.layout.item_safe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafeViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // A failed lookup breaks to the throw below with id still holding that view's id. For example,
    // a layout lacking et_account_bg stops right after finding et_account and reports
    // et_account_bg.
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

      id = R.id.tv_safe_right;
      TextView tvSafeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeRight == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed, so no field is null. The cast needs a
      // ConstraintLayout root.
      return new ItemSafeViewBinding((ConstraintLayout) rootView, etAccount, etAccountBg,
          tvSafeRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
