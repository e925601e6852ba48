/*
 * Wraps an animated star bar and a separator in a vertical layout inflated from one resource.
 * Rating changes made on the bar are forwarded to whichever listener was set last. setRating
 * updates the bar and, for a positive rating, also shortens the bar's container and shrinks the
 * bar.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.widget.ratingbar.AnimatedRatingBar;
import com.nineoldandroids.view.ViewHelper;

/**
 * Composer rating View that displays a RatingBar.
 */
public class ComposerRatingView extends ComposerRatingViewLike {

  AnimatedRatingBar ratingBar;
  private View separator;
  FrameLayout ratingBarContainer;
  /**
   * Null until setOnRatingChangedListener is called; the bar's listener checks it on each change,
   * so a listener set after construction still receives later changes.
   */
  ComposerRatingViewLike$RatingListener ratingListener;

  public ComposerRatingView(Context context) {
    super(context);
    initViews();
  }

  private void initViews() {
    setContentView(R.layout.composer_rating_view);
    setOrientation(LinearLayout.VERTICAL);

    separator = getView(R.id.separator);
    ratingBarContainer = (FrameLayout) getView(R.id.rating_bar_container);
    ratingBar = (AnimatedRatingBar) getView(R.id.rating_bar);

    ratingBar.setAccessibilityTextForEachStar(R.plurals.rating_bar_accessibility_text);
    ratingBar.addRatingListener(new AnimatedRatingBar.RatingListener() {
      public void onRatingChanged(int newRating) {
        if (ratingListener != null) {
          ratingListener.onRatingChanged(newRating);
        }
      }
    });
  }

  @Override
  public void playBounceAnimation() {
    // These are pixel offsets: the bar starts 25 pixels above its place and falls back to it with
    // a bounce over 500 ms.
    TranslateAnimation animation = new TranslateAnimation(0, 0, -25, 0);
    animation.setInterpolator(new BounceInterpolator());
    animation.setDuration(500);
    ratingBar.startAnimation(animation);
  }

  @Override
  public void setSeparatorVisibility(boolean visible) {
    separator.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public int getRating() {
    return ratingBar.getRating();
  }

  @Override
  public void setRating(Integer rating) {
    ratingBar.setRating(rating);

    // Only a positive rating compacts the layout; a rating of 0 leaves it as it is, and a later
    // call with 0 does not restore the earlier height or scale.
    if (rating > 0) {
      LinearLayout.LayoutParams params =
          (LinearLayout.LayoutParams) ratingBarContainer.getLayoutParams();
      params.height = getResources().getDimensionPixelSize(R.dimen.composer_rated_rating_view_size);
      ratingBarContainer.setLayoutParams(params);

      // Scales the bar to 80 percent on both axes, alongside the shorter container height set just
      // above.
      ViewHelper.setScaleX(ratingBar, 0.8f);
      ViewHelper.setScaleY(ratingBar, 0.8f);
    }
  }

  @Override
  public void setOnRatingChangedListener(ComposerRatingViewLike$RatingListener listener) {
    this.ratingListener = listener;
  }
}
