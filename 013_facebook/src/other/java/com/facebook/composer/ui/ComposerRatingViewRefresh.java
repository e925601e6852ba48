/*
 * Shows an animated star bar, a separator and a text label in a vertical layout built from one
 * resource. Ratings set in code are range-checked, shown on the bar and echoed as a label picked
 * from a string array by star count. Changes made on the bar go only to the listener set last. The
 * bounce height comes from a dimension resource rather than a fixed number.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.ratingbar.AnimatedRatingBar;
import com.google.common.base.Preconditions;

/**
 * Composer rating View that displays a RatingBar.
 */
public class ComposerRatingViewRefresh extends ComposerRatingViewLike {

  private AnimatedRatingBar ratingBar;
  private TextView ratingMessage;
  private View separator;
  ComposerRatingViewLike$RatingListener ratingListener;
  /**
   * Loaded once in initViews after the bar is configured, and indexed directly by star count, so
   * entry 0 is the label shown for no stars.
   */
  private String[] starLabels;

  public ComposerRatingViewRefresh(Context context) {
    super(context);
    initViews();
  }

  private void initViews() {
    setContentView(R.layout.composer_rating_view_refresh);
    setOrientation(LinearLayout.VERTICAL);

    separator = getView(R.id.separator);
    ratingBar = (AnimatedRatingBar) getView(R.id.rating_bar);
    ratingMessage = (TextView) getView(R.id.rating_message);

    configureRatingBar();

    starLabels = getResources().getStringArray(R.array.review_composer_star_label);
  }

  @Override
  public void playBounceAnimation() {
    // getDimensionPixelOffset converts the dimension to whole pixels; the bar starts that far
    // above its place and bounces down over 500 ms.
    int bounceHeight = getResources().getDimensionPixelOffset(R.dimen.rating_star_bounce_height);
    TranslateAnimation animation = new TranslateAnimation(0, 0, -bounceHeight, 0);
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
    // Values outside 0 to 5 throw IllegalArgumentException before the bar or label change, so
    // showStarLabel is only reached here with an index from 0 to 5.
    Preconditions.checkArgument(rating >= 0 && rating <= 5);
    ratingBar.setRating(rating);
    showStarLabel(rating);
  }

  @Override
  public void setOnRatingChangedListener(ComposerRatingViewLike$RatingListener listener) {
    this.ratingListener = listener;
  }

  /**
   * Package-visible; e.g. stars 3 shows starLabels[3]. Rating changes made on the bar reach the
   * listener but do not call this method.
   */
  final void showStarLabel(int stars) {
    ratingMessage.setText(starLabels[stars]);
  }

  private void configureRatingBar() {
    ratingBar.setAccessibilityTextForEachStar(R.plurals.rating_bar_accessibility_text);
    ratingBar.addRatingListener(new AnimatedRatingBar.RatingListener() {
      @Override
      public void onRatingChanged(int newRating) {
        if (ratingListener != null) {
          ratingListener.onRatingChanged(newRating);
        }
      }
    });
  }
}
