/*
 * Ties the fragment_home layout to fourteen typed fields. They cover a Banner from the
 * com.youth.banner library, a HomeToggleView, a TipsTextWatcher, a RecyclerView named for nodes,
 * and ten TextView or ImageView children named for mode tabs, timing and VPN status text. inflate
 * creates the tree from R.layout.fragment_home and calls bind. bind resolves all fourteen ids in a
 * fixed order and returns a fully populated binding, or throws NullPointerException naming the
 * first absent id. The constructor is private, so callers cannot build a binding with null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylabex.v.R;
import com.sylabex.v.libs.HomeToggleView;
import com.sylabex.v.ui.view.TipsTextWatcher;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Banner from the com.youth.banner library, found by id like any other child.
   */
  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final ImageView ivModeTabBg;

  /**
   * Declared as HomeToggleView, so the view under iv_vpn_toggle must be that class or a subclass
   * for binding to succeed.
   */
  @NonNull
  public final HomeToggleView ivVpnToggle;

  @NonNull
  public final RecyclerView rvHomeNode;

  /**
   * Declared as TipsTextWatcher despite the switch-style id, so the view inflated under switch_ips
   * must be a TipsTextWatcher, or the lookup cast throws ClassCastException.
   */
  @NonNull
  public final TipsTextWatcher switchIps;

  @NonNull
  public final TextView tvConnectTime;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvHomeNodeEmpty;

  @NonNull
  public final TextView tvModeGlobal;

  @NonNull
  public final TextView tvModeRule;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvVpnHint;

  @NonNull
  public final TextView tvVpnName;

  @NonNull
  public final TextView tvVpnStatus;

  /**
   * Private and called only from bind after all fourteen lookups pass, which keeps every field
   * non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerAd,
      @NonNull ImageView ivModeTabBg, @NonNull HomeToggleView ivVpnToggle,
      @NonNull RecyclerView rvHomeNode, @NonNull TipsTextWatcher switchIps,
      @NonNull TextView tvConnectTime, @NonNull TextView tvExpireTime,
      @NonNull TextView tvHomeNodeEmpty, @NonNull TextView tvModeGlobal,
      @NonNull TextView tvModeRule, @NonNull TextView tvRecommend, @NonNull TextView tvVpnHint,
      @NonNull TextView tvVpnName, @NonNull TextView tvVpnStatus) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.ivModeTabBg = ivModeTabBg;
    this.ivVpnToggle = ivVpnToggle;
    this.rvHomeNode = rvHomeNode;
    this.switchIps = switchIps;
    this.tvConnectTime = tvConnectTime;
    this.tvExpireTime = tvExpireTime;
    this.tvHomeNodeEmpty = tvHomeNodeEmpty;
    this.tvModeGlobal = tvModeGlobal;
    this.tvModeRule = tvModeRule;
    this.tvRecommend = tvRecommend;
    this.tvVpnHint = tvVpnHint;
    this.tvVpnName = tvVpnName;
    this.tvVpnStatus = tvVpnStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params, while the addView
    // below does the attaching. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // This lookup is first, so a missing banner_ad is reported even when later ids are also
      // gone.
      id = R.id.banner_ad;
      Banner bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.iv_mode_tab_bg;
      ImageView ivModeTabBg = ViewBindings.findChildViewById(rootView, id);
      if (ivModeTabBg == null) {
        break missingId;
      }

      id = R.id.iv_vpn_toggle;
      // The generic lookup casts to HomeToggleView. A different view class under this id throws
      // ClassCastException instead of taking the missing-view path.
      HomeToggleView ivVpnToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivVpnToggle == null) {
        break missingId;
      }

      id = R.id.rv_home_node;
      RecyclerView rvHomeNode = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeNode == null) {
        break missingId;
      }

      id = R.id.switch_ips;
      // The same cast rule applies here for TipsTextWatcher. Only a null result, meaning no view
      // with this id, reaches the break.
      TipsTextWatcher switchIps = ViewBindings.findChildViewById(rootView, id);
      if (switchIps == null) {
        break missingId;
      }

      id = R.id.tv_connect_time;
      TextView tvConnectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTime == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      // The node list and this TextView for an empty state are both required. Binding fails if
      // either is missing, even though a screen may show only one of them at a time.
      id = R.id.tv_home_node_empty;
      TextView tvHomeNodeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNodeEmpty == null) {
        break missingId;
      }

      id = R.id.tv_mode_global;
      TextView tvModeGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvModeGlobal == null) {
        break missingId;
      }

      id = R.id.tv_mode_rule;
      TextView tvModeRule = ViewBindings.findChildViewById(rootView, id);
      if (tvModeRule == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_vpn_hint;
      TextView tvVpnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnHint == null) {
        break missingId;
      }

      id = R.id.tv_vpn_name;
      TextView tvVpnName = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnName == null) {
        break missingId;
      }

      // The fourteenth and last check. Passing it means the constructor below receives no null
      // arguments.
      id = R.id.tv_vpn_status;
      TextView tvVpnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bannerAd, ivModeTabBg,
          ivVpnToggle, rvHomeNode, switchIps, tvConnectTime, tvExpireTime, tvHomeNodeEmpty,
          tvModeGlobal, tvModeRule, tvRecommend, tvVpnHint, tvVpnName, tvVpnStatus);
    }
    // id holds the failing lookup's id. If tv_vpn_hint is absent but all earlier views exist, the
    // message names tv_vpn_hint in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
