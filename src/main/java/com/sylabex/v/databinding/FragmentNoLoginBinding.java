/*
 * Wraps the fragment_no_login layout: two clickable TextViews and an included title bar held as an
 * IncludeTitleBarBinding under a ConstraintLayout root. The inflate overloads create the view tree
 * and then call bind. bind resolves each id once and wraps the include, returning an instance
 * whose fields are all non-null and never change.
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
 * Views of R.layout.fragment_no_login, including the nested title bar binding.
 */
public final class FragmentNoLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRegister;

  /**
   * A nested binding built from the view with id include_title_bar.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  private FragmentNoLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
      @NonNull TextView btnRegister, @NonNull IncludeTitleBarBinding includeTitleBar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.includeTitleBar = includeTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent to attach to or take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout root. Attachment comes next through
    // addView.
    View root = inflater.inflate(R.layout.fragment_no_login, parent, false);
    if (attachToParent) {
      // NullPointerException follows if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // The lookup order is btn_login, btn_register, then include_title_bar. The first id not found
    // decides the message.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The nested title bar binding is created only after the include view has been found.
      IncludeTitleBarBinding binding_includeTitleBar = IncludeTitleBarBinding.bind(includeTitleBar);

      // The cast throws ClassCastException if bind was given anything but a ConstraintLayout.
      return new FragmentNoLoginBinding((ConstraintLayout) rootView, btnLogin, btnRegister,
          binding_includeTitleBar);
    }
    // For example, a missing btn_register leaves id at R.id.btn_register, so the message names
    // package:id/btn_register.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
