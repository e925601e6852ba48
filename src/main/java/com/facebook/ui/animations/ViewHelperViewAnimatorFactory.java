/*
 * Wraps each view in a ViewAnimator driven by the library's ViewPropertyAnimator for that view,
 * and passes its start, end and cancel events to one listener that can be swapped. The factory is
 * one lazily made shared instance. create makes a new wrapper on each call.
 */
package com.facebook.ui.animations;

import android.view.View;

import com.facebook.inject.InjectorLike;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes {@link ViewAnimator}s on the view property animations of the nineoldandroids library.
 */
@Singleton
public class ViewHelperViewAnimatorFactory implements ViewAnimatorFactory {

  private static volatile ViewHelperViewAnimatorFactory instance;

  @Inject
  public ViewHelperViewAnimatorFactory() {
  }

  /**
   * The injector is not used; volatile on the field lets threads that skip the lock see the
   * instance once it is built.
   */
  public static ViewHelperViewAnimatorFactory getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (ViewHelperViewAnimatorFactory.class) {
        if (instance == null) {
          instance = new ViewHelperViewAnimatorFactory();
        }
      }
    }
    return instance;
  }

  @Override
  public ViewAnimator create(View view) {
    return new PropertyViewAnimator(view);
  }

  private static class PropertyViewAnimator implements ViewAnimator {
    private final View view;
    private final ViewPropertyAnimator animator;
    @Nullable private Listener listener;

    PropertyViewAnimator(View view) {
      this.view = view;
      this.animator = ViewPropertyAnimator.animate(view);
      // The library listener is set once, here, and reads the listener field on each event, so
      // setListener can replace or clear it later without touching the animator; while the field
      // is null, events are dropped.
      animator.setListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
          if (listener != null) {
            listener.onAnimationStart();
          }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          if (listener != null) {
            listener.onAnimationEnd();
          }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
          if (listener != null) {
            listener.onAnimationCancel();
          }
        }

        // Not forwarded, since Listener has no repeat call.
        @Override
        public void onAnimationRepeat(Animator animation) {
        }
      });
    }

    @Override
    public void setDuration(long durationMs) {
      animator.setDuration(durationMs);
    }

    @Override
    public void setListener(@Nullable Listener listener) {
      this.listener = listener;
    }

    @Override
    public void setAlpha(float alpha) {
      // Cancelling first keeps a running alpha animation from writing over this value on its next
      // frame.
      animator.cancel();
      ViewHelper.setAlpha(view, alpha);
    }

    @Override
    public void animateAlpha(float alpha) {
      // Animates alpha from its current value to the given one over the duration last given to
      // setDuration.
      animator.alpha(alpha);
    }

    @Override
    public void translationY(float translationY) {
      animator.translationY(translationY);
    }
  }
}
