package com.facebook.common.quickcam;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import javax.annotation.Nullable;

/**
 * Shows a captured still in place of the live preview.
 */
public class QuickCamPreviewHolder {
  private final ImageView imageView;

  public QuickCamPreviewHolder(ImageView imageView) {
    this.imageView = imageView;
  }

  /** Shows this bitmap; null hides the still again. */
  public void setBitmap(@Nullable Bitmap bitmap) {
    imageView.setImageBitmap(bitmap);
    imageView.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
  }
}
