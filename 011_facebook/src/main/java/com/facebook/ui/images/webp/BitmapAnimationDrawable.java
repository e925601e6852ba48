/*
 * Shows a frame sequence as a LevelListDrawable whose levels are cumulative milliseconds.
 * createAnimator produces matching int values from 0 to the total duration over that many
 * milliseconds.
 */
package com.facebook.ui.images.webp;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.view.animation.LinearInterpolator;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * A class for simple BitmapAnimations.
 */
public class BitmapAnimationDrawable extends LevelListDrawable {
  private final int totalDurationMs;

  public BitmapAnimationDrawable(
      Resources res,
      ImmutableList<Bitmap> frames,
      ImmutableList<Integer> frameDurations) {
    Preconditions.checkArgument(
        frames.size() == frameDurations.size(),
        "There must be the same number of frames as frame durations.");
    Preconditions.checkArgument(
        !frames.isEmpty(), "BitmapAnimationDrawable requires at least one frame");

    // Levels 0 and 1 show the last frame.
    addLevel(0, 1, new BitmapDrawable(res, frames.get(frames.size() - 1)));
    int totalDuration = 0;
    for (int i = 0; i < frames.size(); ++i) {
      // createAnimator divides by this sum when it is more than zero.
      totalDuration += frameDurations.get(i);
      // Every range starts at 0, but LevelListDrawable uses the first matching item. For durations
      // 100, 100 and 100, levels 0 to 1 show frame 2, 2 to 100 show frame 0, 101 to 200 show frame
      // 1, and 201 to 300 show frame 2.
      addLevel(0, totalDuration, new BitmapDrawable(res, frames.get(i)));
    }
    totalDurationMs = totalDuration;
  }

  /**
   * Constructs a ValueAnimator suitable for animating this drawable.
   */
  public ValueAnimator createAnimator() {
    ValueAnimator animator = new ValueAnimator();
    animator.setIntValues(new int[] {0, totalDurationMs});
    animator.setDuration(totalDurationMs);
    // Integer division repeats the animation for about 5000 ms in all; for example, a 300 ms total
    // gives 16 repeats, while totals above 5000 or equal to 0 give 1.
    animator.setRepeatCount(totalDurationMs > 0 ? Math.max(5000 / totalDurationMs, 1) : 1);
    animator.setInterpolator(new LinearInterpolator());
    return animator;
  }
}
