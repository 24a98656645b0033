/*
 * Binds the fragment_email_register layout to nine typed fields: four text inputs, four ImageViews
 * whose names mark them as backgrounds, and a TextView for requesting a code. Callers inflate the
 * layout or hand in an existing root, and bind then resolves each child in declaration order. Any
 * missing child stops binding with a NullPointerException that names the resource. No partly
 * filled binding is ever returned, since the only constructor call happens after all nine lookups
 * succeed.
 */
package com.sylabex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylabex.v.R;

public final class FragmentEmailRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor. Code that holds the binding can
   * keep these references for as long as the view tree lives.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView etAccountBg;

  @NonNull
  public final EditText etEmailCode;

  @NonNull
  public final ImageView etEmailCodeBg;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivInviteBg;

  @NonNull
  public final ImageView ivPwdBg;

  @NonNull
  public final TextView tvGetVerifyCode;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * here.
   */
  private FragmentEmailRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAccount, @NonNull ImageView etAccountBg, @NonNull EditText etEmailCode,
      @NonNull ImageView etEmailCodeBg, @NonNull EditText etInviteCode, @NonNull EditText etPwd,
      @NonNull ImageView ivInviteBg, @NonNull ImageView ivPwdBg,
      @NonNull TextView tvGetVerifyCode) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etAccountBg = etAccountBg;
    this.etEmailCode = etEmailCode;
    this.etEmailCodeBg = etEmailCodeBg;
    this.etInviteCode = etInviteCode;
    this.etPwd = etPwd;
    this.ivInviteBg = ivInviteBg;
    this.ivPwdBg = ivPwdBg;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the root then carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater, so true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_email_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest
      // one. With both et_pwd and iv_pwd_bg gone, it reports et_pwd.
      id = R.id.et_account;
      // The generic return is cast to the declared type. A view that has this id but is, say, a
      // plain TextView throws ClassCastException here instead of breaking out.
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_account_bg;
      ImageView etAccountBg = ViewBindings.findChildViewById(rootView, id);
      if (etAccountBg == null) {
        break missingId;
      }

      id = R.id.et_email_code;
      EditText etEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (etEmailCode == null) {
        break missingId;
      }

      id = R.id.et_email_code_bg;
      ImageView etEmailCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (etEmailCodeBg == null) {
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

      id = R.id.iv_invite_bg;
      ImageView ivInviteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteBg == null) {
        break missingId;
      }

      id = R.id.iv_pwd_bg;
      ImageView ivPwdBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdBg == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all nine children were found.
      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws.
      return new FragmentEmailRegisterBinding((ConstraintLayout) rootView, etAccount, etAccountBg,
          etEmailCode, etEmailCodeBg, etInviteCode, etPwd, ivInviteBg, ivPwdBg, tvGetVerifyCode);
    }
    // getResourceName turns the numeric id back into its package:id/entry name for the message, so
    // a missing et_invite_code is reported by that name and not by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
