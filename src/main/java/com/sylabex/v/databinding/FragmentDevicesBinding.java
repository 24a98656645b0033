/*
 * Gives typed access to the fragment_devices layout: a header include wrapped as a title-bar
 * binding, and a RecyclerView for the device list. Inflation and binding are split. inflate
 * creates the tree from the layout resource and bind resolves the two children by id in order,
 * failing on the first one that is missing. The private constructor keeps bind as the only way to
 * get an instance.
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

public final class FragmentDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The include here uses the header_title id, yet it still produces the same
   * IncludeTitleBarBinding type that the other screens use for title_bar-style includes.
   */
  @NonNull
  public final IncludeTitleBarBinding headerTitle;

  @NonNull
  public final RecyclerView rvDevices;

  private FragmentDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBarBinding headerTitle, @NonNull RecyclerView rvDevices) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.rvDevices = rvDevices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container, so the returned root is detached and its layout
    // params are left for whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the parent shape the layout
    // params without the inflater returning the parent in place of the root. A null parent with
    // attachToParent set throws at addView.
    View root = inflater.inflate(R.layout.fragment_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      View headerTitle;
      id = R.id.header_title;
      headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      // Wrapping happens immediately after the lookup succeeds, so the nested binding exists
      // before rv_devices is checked.
      IncludeTitleBarBinding binding_headerTitle = IncludeTitleBarBinding.bind(headerTitle);

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails this cast with ClassCastException, not
      // with the missing-view error.
      return new FragmentDevicesBinding((ConstraintLayout) rootView, binding_headerTitle, rvDevices);
    }
    // id still holds whichever lookup failed first. With both views absent, header_title is
    // reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
