/*
 * Binds the guide section of the reward dialog: two TextSwitchers, a close icon and a
 * double-reward button. It is built through bind from the include root that
 * ActivityDialogVipRewardBinding finds.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

/**
 * View binding of layout_reward_guide (what AGP would generate).
 */
public final class LayoutRewardGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextSwitcher animates between its two child TextViews when its text changes, so successive
   * setText calls transition instead of replacing the text at once.
   */
  @NonNull
  public final TextSwitcher tsRewardFirst;

  @NonNull
  public final TextSwitcher tsRewardSecond;

  @NonNull
  public final ImageView ivGuideClose;

  @NonNull
  public final TextView btnDoubleReward;

  private LayoutRewardGuideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tsRewardFirst = rootView.findViewById(R.id.ts_reward_first);
    this.tsRewardSecond = rootView.findViewById(R.id.ts_reward_second);
    this.ivGuideClose = rootView.findViewById(R.id.iv_guide_close);
    this.btnDoubleReward = rootView.findViewById(R.id.btn_double_reward);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardGuideBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new LayoutRewardGuideBinding((LinearLayout) rootView);
  }
}
