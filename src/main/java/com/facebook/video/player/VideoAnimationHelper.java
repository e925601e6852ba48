package com.facebook.video.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Shows and hides the player's controls. An animation type of {@link #ANIMATION_NONE} changes
 * the view at once; any other type fades it.
 */
public class VideoAnimationHelper {
  public static final int ANIMATION_NONE = 0;

  static final long FADE_DURATION_MS = 250;
  static final long FADE_OUT_DELAY_MS = 2000;

  private static volatile VideoAnimationHelper instance;

  @Inject
  public VideoAnimationHelper() {
  }

  public static VideoAnimationHelper getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (VideoAnimationHelper.class) {
        if (instance == null) {
          instance = new VideoAnimationHelper();
        }
      }
    }
    return instance;
  }

  public void showView(final View view, int animationType) {
    view.animate().cancel();
    if (view.getVisibility() != View.VISIBLE) {
      view.setAlpha(0.0f);
    }
    view.setVisibility(View.VISIBLE);
    if (animationType == ANIMATION_NONE) {
      view.setAlpha(1.0f);
      return;
    }
    view.animate().alpha(1.0f).setStartDelay(0).setDuration(FADE_DURATION_MS).setListener(null);
  }

  /**
   * Hides the view, leaving it with {@code endVisibility} (View.GONE or View.INVISIBLE).
   */
  public void hideView(final View view, int animationType, final int endVisibility) {
    view.animate().cancel();
    if (animationType == ANIMATION_NONE) {
      view.setVisibility(endVisibility);
      return;
    }
    fadeOut(view, 0, endVisibility);
  }

  /** Fades the view out after a short pause, as the controls do while a video plays. */
  public void performDelayedFadeOutAnimation(View view) {
    view.animate().cancel();
    fadeOut(view, FADE_OUT_DELAY_MS, View.INVISIBLE);
  }

  private static void fadeOut(final View view, long delayMs, final int endVisibility) {
    view.animate()
        .alpha(0.0f)
        .setStartDelay(delayMs)
        .setDuration(FADE_DURATION_MS)
        .setListener(new AnimatorListenerAdapter() {
          private boolean canceled;

          @Override
          public void onAnimationCancel(Animator animation) {
            canceled = true;
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            view.animate().setListener(null);
            if (!canceled) {
              view.setVisibility(endVisibility);
              view.setAlpha(1.0f);
            }
          }
        });
  }
}
