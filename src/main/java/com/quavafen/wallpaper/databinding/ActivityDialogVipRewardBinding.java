/*
 * Binds the VIP reward dialog. The root is a FrameLayout holding a Lottie view and three included
 * sections, guide, days and more, and each section gets its own nested binding. Only inflate is
 * offered, and it inflates with no parent, so the XML root's layout params are not applied until
 * the caller attaches the view.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.R;

/**
 * View binding of activity_dialog_vip_reward (what AGP would generate).
 */
public final class ActivityDialogVipRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieDouble;

  @NonNull
  public final LayoutRewardGuideBinding layoutRewardGuide;

  @NonNull
  public final LayoutRewardDaysBinding layoutRewardDays;

  @NonNull
  public final LayoutRewardMoreBinding layoutRewardMore;

  private ActivityDialogVipRewardBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.lottieDouble = rootView.findViewById(R.id.lottie_double);
    // Each include is found by its include id and passed to that section's bind, which casts it to
    // LinearLayout.
    this.layoutRewardGuide = LayoutRewardGuideBinding.bind(rootView.findViewById(R.id.layout_reward_guide));
    // The days and more bindings both look up number_first and number_second, but each searches
    // only under its own include root, so the two pairs stay distinct.
    this.layoutRewardDays = LayoutRewardDaysBinding.bind(rootView.findViewById(R.id.layout_reward_days));
    this.layoutRewardMore = LayoutRewardMoreBinding.bind(rootView.findViewById(R.id.layout_reward_more));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogVipRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityDialogVipRewardBinding(
        (FrameLayout) inflater.inflate(R.layout.activity_dialog_vip_reward, null, false));
  }
}
