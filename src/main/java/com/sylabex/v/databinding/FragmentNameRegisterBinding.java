/*
 * Wraps the fragment_name_register layout: three EditTexts for the account, the invite code and
 * the password, under a ConstraintLayout root. The inflate overloads create the view tree and then
 * call bind. bind can also be called directly on an existing instance of this layout, such as one
 * placed inside another layout. It resolves each id once and fails on the first one missing.
 */
package com.sylabex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylabex.v.R;

/**
 * Views of R.layout.fragment_name_register, included by fragment_register.
 */
public final class FragmentNameRegisterBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the same object that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etPwd;

  private FragmentNameRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etInviteCode, @NonNull EditText etPwd) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etInviteCode = etInviteCode;
    this.etPwd = etPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag always false, the returned view is this layout's own root, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_name_register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // The order is et_account, et_invite_code, then et_pwd. If several are missing, only the first
    // in that order is reported.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentNameRegisterBinding((ConstraintLayout) rootView, etAccount, etInviteCode,
          etPwd);
    }
    // getResourceName turns the int id back into a readable name such as
    // package:id/et_invite_code, so the error names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
