package com.facebook.common.quickcam;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import javax.annotation.Nullable;

/**
 * Holds what the camera shows: either a captured still shown in place of the live preview (an
 * image view), or the live preview itself (a texture view) that a still can be copied from.
 */
public class QuickCamPreviewHolder {
  @Nullable private final ImageView imageView;
  @Nullable private final TextureView textureView;

  public QuickCamPreviewHolder(ImageView imageView) {
    this.imageView = imageView;
    this.textureView = null;
  }

  public QuickCamPreviewHolder(TextureView textureView) {
    this.imageView = null;
    this.textureView = textureView;
  }

  /** Shows this bitmap; null hides the still again. */
  public void setBitmap(@Nullable Bitmap bitmap) {
    imageView.setImageBitmap(bitmap);
    imageView.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
  }

  /** The live preview's surface; null until the texture view has one. */
  @Nullable
  public SurfaceTexture getSurfaceTexture() {
    return textureView == null ? null : textureView.getSurfaceTexture();
  }

  /** Whether a still can be copied straight from the shown preview. */
  public boolean supportsDirectCapture() {
    return textureView != null && textureView.isAvailable();
  }

  public int getPreviewWidth() {
    return textureView == null ? 0 : textureView.getWidth();
  }

  public int getPreviewHeight() {
    return textureView == null ? 0 : textureView.getHeight();
  }

  /** Copies the shown preview frame into this bitmap (scaled to its size). */
  public void copyPreviewTo(Bitmap bitmap) {
    textureView.getBitmap(bitmap);
  }

  /** Lets go of the shown still; the live preview's surface belongs to its texture view. */
  public void release() {
    if (imageView != null) {
      setBitmap(null);
    }
  }
}
