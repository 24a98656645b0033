/*
 * Resolves the fragment_forget layout into typed references: an email field, a code field with its
 * background image, a password field, a reset button, a code-request TextView, two TextViews named
 * tv_wel and tv_wel_1, and a title-bar include. inflate builds the tree and passes the root to
 * bind. bind walks the ids in a fixed order, wraps the include as a nested binding, and either
 * builds the binding from all nine children or throws on the first gap.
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

public final class FragmentForgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView even though it is named as a button. Only TextView methods are reachable
   * through this field without a cast.
   */
  @NonNull
  public final TextView btnResetPwd;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etEmailCode;

  @NonNull
  public final ImageView etEmailCodeBg;

  @NonNull
  public final EditText etPwd;

  /**
   * Holds the include as its own binding, so title-bar children are reached as includeTitleBar
   * fields and not on rootView.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvWel;

  /**
   * Bound from the id tv_wel_1; the field name drops the underscore before the digit.
   */
  @NonNull
  public final TextView tvWel1;

  private FragmentForgetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnResetPwd,
      @NonNull EditText etEmail, @NonNull EditText etEmailCode, @NonNull ImageView etEmailCodeBg,
      @NonNull EditText etPwd, @NonNull IncludeTitleBarBinding includeTitleBar,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvWel, @NonNull TextView tvWel1) {
    this.rootView = rootView;
    this.btnResetPwd = btnResetPwd;
    this.etEmail = etEmail;
    this.etEmailCode = etEmailCode;
    this.etEmailCodeBg = etEmailCodeBg;
    this.etPwd = etPwd;
    this.includeTitleBar = includeTitleBar;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvWel = tvWel;
    this.tvWel1 = tvWel1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens manually below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The order here decides which id is reported when more than one view is absent. If
      // btn_reset_pwd and et_email are both missing, btn_reset_pwd is named.
      id = R.id.btn_reset_pwd;
      TextView btnResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPwd == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      // The include is the sixth lookup. It is fetched as a plain View and wrapped at once, so a
      // missing include is only reported when the five views before it are present.
      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_includeTitleBar = IncludeTitleBarBinding.bind(includeTitleBar);

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_wel;
      TextView tvWel = ViewBindings.findChildViewById(rootView, id);
      if (tvWel == null) {
        break missingId;
      }

      id = R.id.tv_wel_1;
      TextView tvWel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWel1 == null) {
        break missingId;
      }

      // Runs only once all nine lookups have passed. The root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentForgetBinding((ConstraintLayout) rootView, btnResetPwd, etEmail,
          etEmailCode, etEmailCodeBg, etPwd, binding_includeTitleBar, tvGetVerifyCode, tvWel,
          tvWel1);
    }
    // id is the one from the failing lookup, and its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
