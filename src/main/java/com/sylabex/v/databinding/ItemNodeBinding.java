/*
 * Holds the views of the item_node layout: a CardConstraintLayout root with three ImageViews, a
 * RecyclerView and three TextViews. bind resolves the seven children in declaration order and
 * stops at the first one absent, throwing with its resource name, so a returned binding always has
 * every field set. Both inflate overloads inflate the layout, using the given parent for
 * LayoutParams, add it on request and hand the root to bind.
 */
package com.sylabex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylabex.v.R;
import com.aldavio.base.view.CardConstraintLayout;

public final class ItemNodeBinding implements ViewBinding {
  @NonNull
  private final CardConstraintLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final ImageView ivTcpPing;

  /**
   * Only the RecyclerView instance is captured; no adapter or layout manager is set here, so
   * whoever uses the binding must supply them.
   */
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final TextView tvTcpPing;

  private ItemNodeBinding(@NonNull CardConstraintLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivSelectIcon, @NonNull ImageView ivTcpPing, @NonNull RecyclerView rvTags,
      @NonNull TextView tvDesc, @NonNull TextView tvNodeName, @NonNull TextView tvTcpPing) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivSelectIcon = ivSelectIcon;
    this.ivTcpPing = ivTcpPing;
    this.rvTags = rvTags;
    this.tvDesc = tvDesc;
    this.tvNodeName = tvNodeName;
    this.tvTcpPing = tvTcpPing;
  }

  @Override
  @NonNull
  public CardConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create LayoutParams for the root; attach is false so
    // that the layout root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_select_icon;
      ImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.iv_tcp_ping;
      ImageView ivTcpPing = ViewBindings.findChildViewById(rootView, id);
      if (ivTcpPing == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      // findChildViewById searches below rootView, not rootView itself, so these views may sit at
      // any depth within the layout.
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_node_name;
      TextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeName == null) {
        break missingId;
      }

      id = R.id.tv_tcp_ping;
      TextView tvTcpPing = ViewBindings.findChildViewById(rootView, id);
      if (tvTcpPing == null) {
        break missingId;
      }

      // The root is cast to CardConstraintLayout, so a layout whose root is any other type fails
      // here with ClassCastException.
      return new ItemNodeBinding((CardConstraintLayout) rootView, ivLock, ivSelectIcon, ivTcpPing,
          rvTags, tvDesc, tvNodeName, tvTcpPing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
