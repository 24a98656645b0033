/*
 * Binds the item_change_mode_view layout, whose only looked-up child is the tv_mode_name TextView
 * under a ConstraintLayout root. inflate builds the tree and delegates to bind, which checks that
 * single child before constructing the binding.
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

public final class ItemChangeModeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvModeName;

  private ItemChangeModeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvModeName) {
    this.rootView = rootView;
    this.tvModeName = tvModeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeModeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding happens through addView when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_change_mode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeModeViewBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed, and the missing-view exception is thrown
    // right where the lookup fails.
    int id = R.id.tv_mode_name;
    TextView tvModeName = ViewBindings.findChildViewById(rootView, id);
    if (tvModeName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ItemChangeModeViewBinding((ConstraintLayout) rootView, tvModeName);
  }
}
