/*
 * Binds the "more" section of the reward dialog: a days label, two ScrollNumberView digits and a
 * close icon. It is built through bind from the include root that ActivityDialogVipRewardBinding
 * finds.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.widget.ScrollNumberView;

/**
 * View binding of layout_reward_more (what AGP would generate).
 */
public final class LayoutRewardMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoreDays;

  @NonNull
  public final ScrollNumberView numberFirst;

  @NonNull
  public final ScrollNumberView numberSecond;

  @NonNull
  public final ImageView ivMoreClose;

  private LayoutRewardMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvMoreDays = rootView.findViewById(R.id.tv_more_days);
    // These ids match the ones in the days section. The lookup stays under this section's root, so
    // it gets this section's digits.
    this.numberFirst = rootView.findViewById(R.id.number_first);
    this.numberSecond = rootView.findViewById(R.id.number_second);
    this.ivMoreClose = rootView.findViewById(R.id.iv_more_close);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardMoreBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new LayoutRewardMoreBinding((LinearLayout) rootView);
  }
}
