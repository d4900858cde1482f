/*
 * Binds the days section of the reward dialog: a days label, two ScrollNumberView digits, a Lottie
 * animation, a close icon and a reward button. It is built through bind from the include root that
 * ActivityDialogVipRewardBinding finds.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.widget.ScrollNumberView;

/**
 * View binding of layout_reward_days (what AGP would generate).
 */
public final class LayoutRewardDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final ScrollNumberView numberFirst;

  @NonNull
  public final ScrollNumberView numberSecond;

  @NonNull
  public final LottieAnimationView lottieDays;

  @NonNull
  public final ImageView ivDaysClose;

  @NonNull
  public final TextView btnVipReward;

  private LayoutRewardDaysBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvDays = rootView.findViewById(R.id.tv_days);
    // When startScroll is called, each ScrollNumberView rolls from 0 to the number last given to
    // its setText. For example, "7" animates 0, 1, … 7.
    this.numberFirst = rootView.findViewById(R.id.number_first);
    this.numberSecond = rootView.findViewById(R.id.number_second);
    this.lottieDays = rootView.findViewById(R.id.lottie_days);
    this.ivDaysClose = rootView.findViewById(R.id.iv_days_close);
    this.btnVipReward = rootView.findViewById(R.id.btn_vip_reward);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardDaysBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new LayoutRewardDaysBinding((LinearLayout) rootView);
  }
}
