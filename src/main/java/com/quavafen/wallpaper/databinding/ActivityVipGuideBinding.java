/*
 * Binds the VIP guide screen: a FrameLayout root with a container, reward and agreement buttons, a
 * background image, an AvatarBannerView and a TipView. inflate goes through bind, so both paths
 * run the same lookups, and bind can also wrap a view that is already inflated.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.widget.AvatarBannerView;
import com.quavafen.wallpaper.widget.TipView;

/**
 * View binding of activity_vip_guide (what AGP would generate).
 */
public final class ActivityVipGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView btnReward;

  @NonNull
  public final TextView btnAgreement;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final AvatarBannerView avatarBanner;

  @NonNull
  public final TipView tipView;

  private ActivityVipGuideBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.container = rootView.findViewById(R.id.container);
    this.btnReward = rootView.findViewById(R.id.btn_reward);
    this.btnAgreement = rootView.findViewById(R.id.btn_agreement);
    this.ivBackground = rootView.findViewById(R.id.iv_background);
    this.avatarBanner = rootView.findViewById(R.id.avatar_banner);
    // The TipView starts blinking by itself once it is attached, and callers end the blink with
    // TipView.stop.
    this.tipView = rootView.findViewById(R.id.tip_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent returns the layout root itself, which bind then casts.
    return bind(inflater.inflate(R.layout.activity_vip_guide, null, false));
  }

  @NonNull
  public static ActivityVipGuideBinding bind(@NonNull View rootView) {
    // This throws ClassCastException if the root is not a FrameLayout.
    return new ActivityVipGuideBinding((FrameLayout) rootView);
  }
}
