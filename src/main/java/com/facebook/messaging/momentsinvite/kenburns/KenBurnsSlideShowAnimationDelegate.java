package com.facebook.messaging.momentsinvite.kenburns;

import android.net.Uri;

import javax.annotation.Nullable;

/**
 * Draws a Ken Burns slide show: the slide show calls it to show a photo, hide it, size it, and
 * move it (pan, zoom and fade) frame by frame.
 */
public interface KenBurnsSlideShowAnimationDelegate {

  void onSetDrawableUri(@Nullable Uri uri);

  void onClearDrawable();

  void onSetScale(int targetWidth, int targetHeight);

  /**
   * Scales the photo by scaleFactor around (pivotX, pivotY), moves it by (translationX,
   * translationY) and fades it to alpha; an inactive photo is hidden.
   */
  void onSetTransform(
      float pivotX,
      float pivotY,
      float scaleFactor,
      float translationX,
      float translationY,
      boolean active,
      float alpha);
}
