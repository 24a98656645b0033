/*
 * Binds the fragment_web layout, whose root holds a FrameLayout and an included title bar. bind
 * finds both under the root, turns the title bar into an IncludeTitleBarBinding, and only then
 * creates the instance. inflate produces the tree from the layout and delegates to bind, so both
 * entry points share the same checks and the same missing-view exception.
 */
package com.sylabex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylabex.v.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  private FragmentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull IncludeTitleBarBinding includeTitleBar) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.includeTitleBar = includeTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params;
    // attachToParent true then needs parent to be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the missing view can be named in the exception.
    int id;
    missingId: {
      // frame_content is checked before include_title_bar, so when both are missing the exception
      // names frame_content.
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      // Kept as a plain View because IncludeTitleBarBinding.bind does its own cast of this view to
      // ConstraintLayout.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // A failure here is thrown from the nested bind and names the title bar's missing child, not
      // include_title_bar.
      IncludeTitleBarBinding binding_includeTitleBar = IncludeTitleBarBinding.bind(includeTitleBar);

      return new FragmentWebBinding((ConstraintLayout) rootView, frameContent,
          binding_includeTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
