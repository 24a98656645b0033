/*
 * Binds the views of the registration screen. Beside two plain text views and a login text view,
 * it wraps three included layouts, the email form, the name form and the title bar, each in its
 * own binding class. inflate builds the tree unattached and hands the root to bind. bind checks
 * the ids in a fixed order and fails with the name of the first one missing. Callers therefore
 * reach the views of both forms through includeEmailRegister and includeNameRegister.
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

/**
 * Views of R.layout.fragment_register, with the bindings of its two included forms.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final FragmentEmailRegisterBinding includeEmailRegister;

  @NonNull
  public final FragmentNameRegisterBinding includeNameRegister;

  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final TextView tvEmailRegister;

  @NonNull
  public final TextView tvNameRegister;

  /**
   * The constructor is private, so every instance passes the checks in bind, and all seven
   * references are non-null.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
      @NonNull FragmentEmailRegisterBinding includeEmailRegister,
      @NonNull FragmentNameRegisterBinding includeNameRegister,
      @NonNull IncludeTitleBarBinding includeTitleBar, @NonNull TextView tvEmailRegister,
      @NonNull TextView tvNameRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.includeEmailRegister = includeEmailRegister;
    this.includeNameRegister = includeNameRegister;
    this.includeTitleBar = includeTitleBar;
    this.tvEmailRegister = tvEmailRegister;
    this.tvNameRegister = tvNameRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on this call, so the returned view is the layout root. When
    // attachToParent is set, the parent adds that root on the next line.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The ids are checked in this order, so when several are missing, btn_login is reported
      // before the includes and the text views.
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.include_email_register;
      View includeEmailRegister = ViewBindings.findChildViewById(rootView, id);
      if (includeEmailRegister == null) {
        break missingId;
      }
      // The include's root is bound as a whole email form. How its own children are checked is up
      // to that binding's bind.
      FragmentEmailRegisterBinding binding_includeEmailRegister =
          FragmentEmailRegisterBinding.bind(includeEmailRegister);

      id = R.id.include_name_register;
      View includeNameRegister = ViewBindings.findChildViewById(rootView, id);
      if (includeNameRegister == null) {
        break missingId;
      }
      // The name form include is wrapped the same way, giving a separate binding object from the
      // email form.
      FragmentNameRegisterBinding binding_includeNameRegister =
          FragmentNameRegisterBinding.bind(includeNameRegister);

      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The title bar include is bound last among the includes. A missing include_title_bar is
      // reported only if both forms were found.
      IncludeTitleBarBinding binding_includeTitleBar = IncludeTitleBarBinding.bind(includeTitleBar);

      id = R.id.tv_email_register;
      TextView tvEmailRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailRegister == null) {
        break missingId;
      }

      id = R.id.tv_name_register;
      TextView tvNameRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRegister == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The nested bindings are passed in, not their
      // bare root views.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, btnLogin,
          binding_includeEmailRegister, binding_includeNameRegister, binding_includeTitleBar,
          tvEmailRegister, tvNameRegister);
    }
    // The id holds the last id tried, which is the one that was missing, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
