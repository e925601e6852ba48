/*
 * Shows, hides or slides out an AnimatingItemView container, with the slide direction read from a
 * layout attribute or set through the setter. The show, hide and animateOut calls each record a
 * desired visibility and call updateVisibility, which applies it at once unless a slide is
 * running. While a slide runs, requests only overwrite the pending one, and the animator's end
 * listener hides the container and then applies the latest request. setContainer must be called
 * before any of these requests.
 */
package com.facebook.orca.common.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.facebook.R;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.animatablelistview.AnimatingItemInfo;
import com.facebook.widget.animatablelistview.AnimatingItemView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * A suggestion view that supports a behavior of "animate-out and hide" on its
 * {@link AnimatingItemView} container.
 */
public class SlidingOutSuggestionViewBase extends CustomFrameLayout {
  /**
   * Read without a null check by updateVisibility and the end listener, so it must be set through
   * setContainer first.
   */
  AnimatingItemView container;
  private int animateOutDirection;
  /**
   * Only the most recent request survives a running slide, since each call overwrites this field.
   */
  private DesiredVisibility desiredVisibility;
  /**
   * True from the start of slideOut until onAnimationEnd, and while true updateVisibility applies
   * nothing.
   */
  boolean animating;

  private static enum DesiredVisibility {
    SHOW,
    HIDE,
    ANIMATE_OUT,
    // No pending visibility change.
    WHATEVER,
  }

  public SlidingOutSuggestionViewBase(Context context) {
    this(context, null);
  }

  public SlidingOutSuggestionViewBase(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * If the attribute is absent, animateOutDirection stays 0, so the container slides to the left.
   */
  public SlidingOutSuggestionViewBase(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingOutSuggestionView);

    final int attributeCount = a.getIndexCount();
    for (int i = 0; i < attributeCount; i++) {
      int attr = a.getIndex(i);
      if (attr == R.styleable.SlidingOutSuggestionView_animateOutDirection) {
        animateOutDirection = a.getInteger(attr, animateOutDirection);
      }
    }

    a.recycle();
  }

  protected void setContainer(AnimatingItemView container) {
    this.container = container;
  }

  public final void show() {
    desiredVisibility = DesiredVisibility.SHOW;
    updateVisibility();
  }

  public final void hide() {
    desiredVisibility = DesiredVisibility.HIDE;
    updateVisibility();
  }

  public final void animateOut() {
    desiredVisibility = DesiredVisibility.ANIMATE_OUT;
    updateVisibility();
  }

  private void updateVisibility() {
    if (!animating) {
      // Taken before the switch so that ANIMATE_OUT on a container that is not visible does
      // nothing instead of animating.
      boolean showing = (container.getVisibility() == View.VISIBLE);

      switch (desiredVisibility) {
        case SHOW:
          container.setVisibility(View.VISIBLE);
          break;
        case HIDE:
          container.setVisibility(View.GONE);
          break;
        case ANIMATE_OUT:
          if (showing) {
            slideOut();
          }
          break;
      }

      // Resetting here means the end listener's call to updateVisibility does not apply a request
      // that has already been handled.
      desiredVisibility = DesiredVisibility.WHATEVER;
    }
  }

  private void slideOut() {
    // Direction 1 slides out to the right, anything else to the left.
    float direction = (animateOutDirection == 1) ? 1.f : -1.f;
    final AnimatingItemInfo info = new AnimatingItemInfo();
    container.setItemInfo(info);
    ObjectAnimator detachAnimator =
      ObjectAnimator.ofFloat(info, "animationOffset", direction, 0.f);
    detachAnimator.setDuration(300L);
    detachAnimator.setInterpolator(new LinearInterpolator());
    detachAnimator.addListener(new AnimatorListenerAdapter() {
      // The container is hidden first, so a show() made during the slide makes it visible again
      // once updateVisibility runs.
      @Override public final void onAnimationEnd(Animator animator) {
        animating = false;
        container.setVisibility(View.GONE);
        info.setAnimationOffset(1f);
        updateVisibility();
      }
    });
    detachAnimator.start();
    animating = true;

  }

  public void setAnimateOutDirection(int direction) {
    animateOutDirection = direction;
  }

  public int getAnimateOutDirection() {
    return animateOutDirection;
  }
}
