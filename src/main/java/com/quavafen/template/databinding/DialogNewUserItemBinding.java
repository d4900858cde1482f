/*
 * Holds the views of one new-user dialog item. They are looked up once from a FrameLayout root, so
 * callers can set the preview image, tags, title and selection mark without repeated searches.
 */
package com.quavafen.template.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

/**
 * View binding of dialog_new_user_item (what AGP would generate).
 */
public final class DialogNewUserItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView typeTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView payTag;

  /**
   * This is a plain View, so callers control it through visibility or background, not text or
   * image.
   */
  @NonNull
  public final View selectedMark;

  /**
   * Each lookup searches only below this item's root, so several items bound from one list keep
   * separate views.
   */
  private DialogNewUserItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.previewImage = rootView.findViewById(R.id.preview_image);
    this.typeTag = rootView.findViewById(R.id.type_tag);
    this.tvTitle = rootView.findViewById(R.id.tv_title);
    this.payTag = rootView.findViewById(R.id.pay_tag);
    this.selectedMark = rootView.findViewById(R.id.selected_mark);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to FrameLayout, so a root of any other type throws ClassCastException here.
   */
  @NonNull
  public static DialogNewUserItemBinding bind(@NonNull View rootView) {
    return new DialogNewUserItemBinding((FrameLayout) rootView);
  }
}
