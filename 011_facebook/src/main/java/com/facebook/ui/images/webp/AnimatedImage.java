/*
 * Immutable value holding decoded frames, their per-frame durations, the dimensions and the
 * animated and alpha flags. createDrawable turns it into a BitmapAnimationDrawable when it is
 * animated, or else into a BitmapDrawable of the first frame.
 */
package com.facebook.ui.images.webp;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.concurrent.Immutable;

@Immutable
public class AnimatedImage {
  private final int width;
  private final int height;
  private final boolean animated;
  private final boolean hasAlpha;
  private final ImmutableList<Bitmap> frames;
  private final ImmutableList<Integer> frameDurations;

  public AnimatedImage(
      int width,
      int height,
      boolean animated,
      boolean hasAlpha,
      List<Bitmap> frames,
      List<Integer> frameDurations) {
    this.width = width;
    this.height = height;
    this.animated = animated;
    this.hasAlpha = hasAlpha;
    // ImmutableList.copyOf snapshots the caller's lists, so later changes to them do not affect
    // this image; null elements make it throw.
    this.frames = ImmutableList.copyOf(frames);
    this.frameDurations = ImmutableList.copyOf(frameDurations);
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getFrameCount() {
    return frames.size();
  }

  public ImmutableList<Bitmap> getFrames() {
    return frames;
  }

  public ImmutableList<Integer> getFrameDurations() {
    return frameDurations;
  }

  public Drawable createDrawable(Resources res) {
    // The non-animated branch needs at least one frame. The animated branch relies on
    // BitmapAnimationDrawable rejecting empty frames and mismatched duration counts.
    return animated
        ? new BitmapAnimationDrawable(res, frames, frameDurations)
        : new BitmapDrawable(res, frames.get(0));
  }
}
