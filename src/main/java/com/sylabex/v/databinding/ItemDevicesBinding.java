/*
 * Binds the item_devices layout: an icon ImageView and two TextViews under a ConstraintLayout
 * root. inflate builds the tree from the layout and hands it to bind. bind looks up the children
 * in the order ivIcon, tvDeviceName, tvUbBind and constructs the binding only when all three
 * exist. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylabex.v.R;

public final class ItemDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvUbBind;

  private ItemDevicesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDeviceName, @NonNull TextView tvUbBind) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDeviceName = tvDeviceName;
    this.tvUbBind = tvUbBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachToParent true adds the root
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the missing view can be named in the exception.
    int id;
    // Because the checks stop at the first miss, a layout lacking both iv_icon and tv_ub_bind is
    // reported as missing iv_icon.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_ub_bind;
      // Assigned to TextView, so a view with this ID of another type throws ClassCastException
      // rather than the missing-view exception.
      TextView tvUbBind = ViewBindings.findChildViewById(rootView, id);
      if (tvUbBind == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemDevicesBinding((ConstraintLayout) rootView, ivIcon, tvDeviceName, tvUbBind);
    }
    // Reached only via break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
