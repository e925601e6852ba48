/*
 * Animates a view from one list row toward another through an InterRowAnimation overlay, driven by
 * a 0-to-1 ValueAnimator over the row animation's duration. After onAnimationStarted, each frame
 * first finds the start row's offset if it is not yet known and shows the overlay view there. It
 * then hides both real rows and slides the view vertically by distance times the fraction, clamped
 * at the end row. Ending, cancelling or stopping restores the rows and removes the overlay.
 */
package com.facebook.widget.animatablelistview.custom;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.widget.listview.BetterListView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

public class InterceptAnimation implements AnimatingListViewCustomAnimation {

  final InterRowAnimation rowAnimation;
  final ValueAnimator animator;
  /**
   * Pixels travelled over the whole animation. The slide is capped at the end row's offset, so it
   * can stop short of this.
   */
  private final int distance;
  private Point startOffset;
  /**
   * False until onAnimationStarted and again after onAnimationStopped, and frames outside that
   * span leave the view untouched.
   */
  private boolean started;

  private InterceptAnimation(InterRowAnimation rowAnimation, int distance) {
    this.rowAnimation = rowAnimation;
    this.distance = distance;
    animator = ValueAnimator.ofFloat(new float[]{0, 1});
    animator.setDuration(this.rowAnimation.getDuration());
    animator.addUpdateListener(new InterceptAnimation$MyAnimatorUpdateListener(this));
    animator.addListener(new InterceptAnimation$MyAnimatorListener(this));
  }

  public static InterceptAnimation create(
      Context context,
      BetterListView listView,
      FrameLayout parentLayout,
      View view,
      int startPosition,
      int endPosition,
      int viewId,
      long duration,
      int distance) {
    return new InterceptAnimation(
        new InterRowAnimation(
            context,
            listView,
            parentLayout,
            view,
            startPosition,
            endPosition,
            viewId,
            duration),
        distance);
  }

  final void applyFraction(float fraction) {
    initStartOffset();
    // Nothing moves until the start row has been found, since the slide is measured from its
    // offset.
    if (startOffset != null && started) {
      rowAnimation.hideStartView();
      rowAnimation.hideEndView();

      View endView = rowAnimation.getEndView();
      // Truncated to int, so distance 300 at fraction 0.5 gives 150.
      int offset = (int) (distance * fraction);
      Point endOffset = rowAnimation.getOffset(endView);
      if (endOffset != null) {
        // Move toward the end row, stopping once its position is reached
        if (rowAnimation.getEndPosition() > rowAnimation.getStartPosition()) {
          // Moving down uses the smaller of the end offset and start plus offset. With start 100,
          // end 200 and offset 150, the sum 250 is larger, so the view stops at 200.
          if (endOffset.y < startOffset.y + offset) {
            rowAnimation.setTranslationY(endOffset.y);
          } else {
            rowAnimation.setTranslationY(startOffset.y + offset);
          }
        } else {
          // Moving up mirrors this with the larger value, so the view does not pass above the end
          // row.
          if (endOffset.y > startOffset.y - offset) {
            rowAnimation.setTranslationY(endOffset.y);
          } else {
            rowAnimation.setTranslationY(startOffset.y - offset);
          }
        }
      }
    }
  }

  private void initStartOffset() {
    // Retried every frame until the start row view is visible. The X offset is set only here and
    // is not changed by later frames.
    if (startOffset == null && started) {
      View startView = rowAnimation.getStartView();
      startOffset = rowAnimation.getOffset(startView);

      if (startOffset != null) {
        rowAnimation.setTranslationX(startOffset.x);
        rowAnimation.setTranslationY(startOffset.y);
        rowAnimation.setViewVisibility(View.VISIBLE);
      }
    }
  }

  final void restoreViews() {
    rowAnimation.restoreStartView();
    rowAnimation.restoreEndView();
    rowAnimation.remove();
  }

  @Override
  public Animator getAnimator() {
    return animator;
  }

  @Override
  public void onAnimationStarted() {
    started = true;
    initStartOffset();
  }

  @Override
  public void onAnimationStopped() {
    // Clearing started first stops any later frame from hiding the rows again after they are
    // restored.
    started = false;
    restoreViews();
  }
}
