/*
 * Star rating view for the composer that reports a selected star count to a RatingListener and
 * then animates into a compact rated state. After a selection the container height goes from its
 * current height to the rated size while the bar scales to 0.8, and all three animations run
 * together over 300 ms. setRating with a positive value jumps straight to that same end state
 * without animation. Preview changes while dragging are ignored. setOnRatingChangedListener must
 * be called before a star can be selected, because the selection callback calls ratingListener
 * directly.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.widget.ratingbar.AnimatedRatingBar;
import com.facebook.widget.ratingbar.BetterRatingBar;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Rating View for the Composer. This provides default implementation
 * of this functionality.
 *
 */
public class ComposerRatingView extends ComposerRatingViewLike {
  /**
   * These fields are package-private; ratingListener stays null until setOnRatingChangedListener
   * is called.
   */
  AnimatedRatingBar ratingBar;
  ComposerRatingViewLike.RatingListener ratingListener;
  FrameLayout ratingContainer;
  private View separator;

  public ComposerRatingView(Context context) {
    super(context);
    initViews();
  }

  private void initViews() {
    setContentView(R.layout.composer_rating_view);
    setOrientation(VERTICAL);
    this.separator = getView(R.id.separator);
    this.ratingContainer = (FrameLayout) getView(R.id.rating_bar_container);
    this.ratingBar = (AnimatedRatingBar) getView(R.id.rating_bar);

    // Sets the accessibility text for each star from a plurals resource, so the spoken label can
    // agree with the star count.
    ratingBar.setAccessibilityTextForEachStar(R.plurals.rating_bar_accessibility_text);
    ratingBar.setRatingChangedListener(new BetterRatingBar.RatingChangedListener() {
        // We don't care about previews for this rating bar.
        public void onRatingChanged(int startsDone, int starPartialFill) {}

        // The listener is told first, and the collapse animation starts afterwards on every
        // selection, even when the container is already at its rated height.
        public void onRatingSelected(int stars) {
          // Update listener callback
          ratingListener.onRatingChanged(stars);

          // Animate the compression
          ValueAnimator animator = ValueAnimator.ofInt(new int[] {
              ratingContainer.getHeight(),
              getResources().getDimensionPixelSize(R.dimen.composer_rated_rating_view_size)});
          // The height animator only produces values; the update listener below applies each value
          // to the container's layout params.
          animator.setInterpolator(new AccelerateDecelerateInterpolator());
          animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
              LinearLayout.LayoutParams layoutParams =
                  (LinearLayout.LayoutParams) ratingContainer.getLayoutParams();
              // ofInt yields boxed Integers, so the animated value is cast before it becomes the
              // new container height.
              layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
              ratingContainer.setLayoutParams(layoutParams);
            }
          });

          // 0.8 is the same scale setRating applies, so the animated path and the direct path end
          // in the same state.
          ObjectAnimator shrinkX = ObjectAnimator.ofFloat(ratingBar, "scaleX", 0.8f);
          ObjectAnimator shrinkY = ObjectAnimator.ofFloat(ratingBar, "scaleY", 0.8f);
          AnimatorSet animatorSet = new AnimatorSet();
          animatorSet.playTogether(shrinkX, shrinkY, animator);
          // The duration is set on the set, so it applies to both scale animators and the height
          // animator.
          animatorSet.setDuration(300);
          animatorSet.start();
        }
      });
  }

  @Override
  public void animateBounce() {
    // The bar starts 25 pixels above its place and bounces down to rest at its normal position
    // over 500 ms.
    TranslateAnimation tran = new TranslateAnimation(0, 0, -25, 0);
    tran.setInterpolator(new BounceInterpolator());
    tran.setDuration(500);
    ratingBar.startAnimation(tran);
  }

  @Override
  public int getRating() {
    return ratingBar.getRating();
  }

  @Override
  public void setRating(Integer rating) {
    // A rating of 0 only updates the bar and leaves the container height and scale as they are, so
    // it does not undo an earlier collapse.
    ratingBar.setRating(rating);

    // A positive rating collapses the rating bar.
    if (rating > 0) {
      // This applies the rated height and 0.8 scale at once, with no animation, unlike the
      // selection path.
      LinearLayout.LayoutParams layoutParams =
          (LinearLayout.LayoutParams) ratingContainer.getLayoutParams();
      layoutParams.height =
          getResources().getDimensionPixelSize(R.dimen.composer_rated_rating_view_size);
      ratingContainer.setLayoutParams(layoutParams);
      ViewHelper.setScaleX(ratingBar, 0.8f);
      ViewHelper.setScaleY(ratingBar, 0.8f);
    }
  }

  @Override
  public void setOnRatingChangedListener(RatingListener listener) {
    this.ratingListener = listener;
  }
}
