/*
 * Wraps the fragment_mine layout: a header title bar held as an IncludeTitleBarBinding, a
 * RecyclerView and one TextView under a ConstraintLayout root. The inflate overloads create the
 * view tree and then call bind. bind resolves the ids in order and builds the instance only when
 * none is missing.
 */
package com.sylabex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylabex.v.R;

/**
 * Views of R.layout.fragment_mine, including the nested title bar binding.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding found under R.id.header_title. Other layouts use a different id for the same
   * kind of include.
   */
  @NonNull
  public final IncludeTitleBarBinding headerTitle;

  @NonNull
  public final RecyclerView rvMine;

  @NonNull
  public final TextView tvLoginId;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBarBinding headerTitle, @NonNull RecyclerView rvMine,
      @NonNull TextView tvLoginId) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.rvMine = rvMine;
    this.tvLoginId = tvLoginId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which returns a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always searches from the layout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The header is resolved first, so its nested bind runs before rv_mine and tv_login_id are
      // checked. If that bind throws, neither of those two is checked.
      id = R.id.header_title;
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_headerTitle = IncludeTitleBarBinding.bind(headerTitle);

      id = R.id.rv_mine;
      RecyclerView rvMine = ViewBindings.findChildViewById(rootView, id);
      if (rvMine == null) {
        break missingId;
      }

      id = R.id.tv_login_id;
      TextView tvLoginId = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginId == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentMineBinding((ConstraintLayout) rootView, binding_headerTitle, rvMine,
          tvLoginId);
    }
    // If tv_login_id is the only id missing, the other two lookups succeed and the message ends
    // with package:id/tv_login_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
