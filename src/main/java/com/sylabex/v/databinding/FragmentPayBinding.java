/*
 * Binds the views of the pay screen layout once, so code reaches the title bar and the two
 * recycler views through typed fields instead of repeated id lookups. Both inflate overloads build
 * the view tree without attaching it, optionally add the root to the parent, and then pass that
 * root to bind. bind looks up each child by id and fails on the first one that is absent. The root
 * is kept as the ConstraintLayout that getRoot returns.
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

/**
 * Views of R.layout.fragment_pay, including the nested title bar binding.
 */
public final class FragmentPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final RecyclerView rvPayPrice;

  @NonNull
  public final RecyclerView rvPayType;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every field has
   * passed its null check by then.
   */
  private FragmentPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBarBinding includeTitleBar, @NonNull RecyclerView rvPayPrice,
      @NonNull RecyclerView rvPayType) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.rvPayPrice = rvPayPrice;
    this.rvPayType = rvPayType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root. With attach set to true,
    // inflate would return the parent instead, so the view is added by hand to keep that root for
    // bind.
    View root = inflater.inflate(R.layout.fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The include's root view is passed to its own binding class, and that binding is exposed as
      // includeTitleBar instead of the bare view.
      IncludeTitleBarBinding binding_includeTitleBar = IncludeTitleBarBinding.bind(includeTitleBar);

      id = R.id.rv_pay_price;
      RecyclerView rvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPayPrice == null) {
        break missingId;
      }

      id = R.id.rv_pay_type;
      RecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rvPayType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentPayBinding((ConstraintLayout) rootView, binding_includeTitleBar,
          rvPayPrice, rvPayType);
    }
    // getResourceName turns the numeric id back into its full resource name, so a missing
    // rv_pay_type is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
