/*
 * Holds the views of the item_node_tag layout: a CardConstraintLayout root with one required
 * TextView. inflate creates the layout and passes its root to bind, which finds the TextView once
 * and keeps it, or throws naming its ID if it is absent.
 */
package com.sylabex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylabex.v.R;
import com.aldavio.base.view.CardConstraintLayout;

public final class ItemNodeTagBinding implements ViewBinding {
  @NonNull
  private final CardConstraintLayout rootView;

  @NonNull
  public final TextView tvTag;

  private ItemNodeTagBinding(@NonNull CardConstraintLayout rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public CardConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root returns detached and without parent-derived
    // LayoutParams, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_node_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeTagBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // This line is reached only when the TextView was found; the cast requires the layout root
      // to be a CardConstraintLayout.
      return new ItemNodeTagBinding((CardConstraintLayout) rootView, tvTag);
    }
    // Converts the numeric ID into its resource name, here tv_tag, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
