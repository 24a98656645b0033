/*
 * Binds the fragment_splash layout: an ImageView, two Guidelines and four TextViews are looked up
 * by ID under the root and held in public final fields, while the root stays private behind
 * getRoot. Either inflate overload builds the tree from the layout and passes it to bind, and bind
 * can also be called directly on an existing tree. The private constructor runs only from bind,
 * after all seven lookups succeed, so no field of an instance is null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylabex.v.R;

public final class FragmentSplashBinding implements ViewBinding {
  /**
   * Holds the ConstraintLayout cast made in bind, which getRoot returns unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Guideline lineH;

  @NonNull
  public final Guideline lineV;

  @NonNull
  public final TextView tvSplash1;

  @NonNull
  public final TextView tvSplash2;

  @NonNull
  public final TextView tvSplash3;

  @NonNull
  public final TextView tvSplash4;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull Guideline lineH, @NonNull Guideline lineV, @NonNull TextView tvSplash1,
      @NonNull TextView tvSplash2, @NonNull TextView tvSplash3, @NonNull TextView tvSplash4) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.lineH = lineH;
    this.lineV = lineV;
    this.tvSplash1 = tvSplash1;
    this.tvSplash2 = tvSplash2;
    this.tvSplash3 = tvSplash3;
    this.tvSplash4 = tvSplash4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container and attaches
    // it nowhere, so the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false; attaching is
    // handled by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the missing view can be named in the exception.
    int id;
    // Checks run in field order and stop at the first miss, so if both iv_logo and tv_splash_4 are
    // absent the message names iv_logo.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line_h;
      // The generic result of findChildViewById is assigned to Guideline, so a view with this ID
      // of another type throws ClassCastException instead of reaching the null check.
      Guideline lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.line_v;
      Guideline lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.tv_splash_1;
      TextView tvSplash1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash1 == null) {
        break missingId;
      }

      id = R.id.tv_splash_2;
      TextView tvSplash2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash2 == null) {
        break missingId;
      }

      id = R.id.tv_splash_3;
      TextView tvSplash3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash3 == null) {
        break missingId;
      }

      id = R.id.tv_splash_4;
      TextView tvSplash4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash4 == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, ivLogo, lineH, lineV, tvSplash1,
          tvSplash2, tvSplash3, tvSplash4);
    }
    // id still holds the last ID tried, which is the missing one because each break follows its
    // own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
