/*
 * Gives typed access to the views of the fragment_safe layout. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up the title bar and the RecyclerView by ID,
 * wraps the title bar in its own IncludeTitleBarBinding, and creates an instance only when every
 * lookup succeeds. Callers read the tree's root through getRoot and the children through the
 * public final fields.
 */
package com.sylabex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylabex.v.R;

public final class FragmentSafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBarBinding headerTitle;

  @NonNull
  public final RecyclerView rvSafe;

  private FragmentSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBarBinding headerTitle, @NonNull RecyclerView rvSafe) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.rvSafe = rvSafe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it. The add, when requested, happens on the next line, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.header_title;
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      // The found view is the root of the included title bar, so binding it again checks that
      // bar's own children and throws naming the first one missing.
      IncludeTitleBarBinding binding_headerTitle = IncludeTitleBarBinding.bind(headerTitle);

      id = R.id.rv_safe;
      RecyclerView rvSafe = ViewBindings.findChildViewById(rootView, id);
      if (rvSafe == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSafeBinding((ConstraintLayout) rootView, binding_headerTitle, rvSafe);
    }
    // Reached only through a break, with id holding the lookup that failed; a missing RecyclerView
    // gives a message ending in ":id/rv_safe".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
