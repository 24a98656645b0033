/*
 * Exposes the fragment_invite layout through typed fields: a TextView named as the invite button,
 * a QR-code ImageView, three description and record TextViews, and two includes. The includes are
 * a title bar and an invite item, and each is wrapped in its own binding. inflate builds the tree
 * and calls bind, which resolves the seven ids in order. bind either constructs the binding from
 * all seven or throws NullPointerException naming the first missing one.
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

public final class FragmentInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnInvite;

  /**
   * Nested binding for the title-bar include. Its children are read through this object.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  /**
   * Nested ItemInviteBinding made from the invite_item include, so one screen reuses the item
   * layout's typed fields.
   */
  @NonNull
  public final ItemInviteBinding inviteItem;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvInviteDesc;

  @NonNull
  public final TextView tvInviteDescTitle;

  @NonNull
  public final TextView tvInviteRecord;

  /**
   * Private, so only bind can create an instance, and it does so after every child has been found.
   */
  private FragmentInviteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnInvite,
      @NonNull IncludeTitleBarBinding includeTitleBar, @NonNull ItemInviteBinding inviteItem,
      @NonNull ImageView ivQrCode, @NonNull TextView tvInviteDesc,
      @NonNull TextView tvInviteDescTitle, @NonNull TextView tvInviteRecord) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.includeTitleBar = includeTitleBar;
    this.inviteItem = inviteItem;
    this.ivQrCode = ivQrCode;
    this.tvInviteDesc = tvInviteDesc;
    this.tvInviteDescTitle = tvInviteDescTitle;
    this.tvInviteRecord = tvInviteRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the detached root has no parent layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is manual below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookup order sets which id the error reports. A missing btn_invite is named before any
      // missing include.
      id = R.id.btn_invite;
      TextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      // Includes are found as plain Views, since their type comes from the included layout, and
      // each is wrapped right after its null check.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_includeTitleBar = IncludeTitleBarBinding.bind(includeTitleBar);

      id = R.id.invite_item;
      View inviteItem = ViewBindings.findChildViewById(rootView, id);
      if (inviteItem == null) {
        break missingId;
      }
      // Built before iv_qr_code is checked. If the QR image is then missing, this nested binding
      // is dropped along with the failed bind.
      ItemInviteBinding binding_inviteItem = ItemInviteBinding.bind(inviteItem);

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_desc;
      TextView tvInviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDesc == null) {
        break missingId;
      }

      id = R.id.tv_invite_desc_title;
      TextView tvInviteDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_invite_record;
      TextView tvInviteRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRecord == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentInviteBinding((ConstraintLayout) rootView, btnInvite,
          binding_includeTitleBar, binding_inviteItem, ivQrCode, tvInviteDesc, tvInviteDescTitle,
          tvInviteRecord);
    }
    // id names the first failing lookup. With invite_item and tv_invite_record both absent,
    // invite_item is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
