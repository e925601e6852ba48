/*
 * Star rating view with a text label under the stars that names the current rating. While the user
 * drags, each preview callback updates the label; when a rating is selected, only the listener is
 * told. setRating accepts 0 to 5, sets the bar and shows the matching label. starLabels is indexed
 * directly by the value passed to showRatingMessage, so the string array needs an entry for each
 * value from 0 to 5.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.ratingbar.AnimatedRatingBar;
import com.facebook.widget.ratingbar.BetterRatingBar;
import com.google.common.base.Preconditions;

public class ComposerRatingViewRefresh extends ComposerRatingViewLike {
  private AnimatedRatingBar ratingBar;
  private TextView ratingMessage;
  RatingListener ratingListener;
  private View separator;
  private String[] starLabels;

  public ComposerRatingViewRefresh(Context context) {
    super(context);
    initViews();
  }

  public ComposerRatingViewRefresh(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  private void initViews() {
    setContentView(R.layout.composer_rating_view_refresh);
    setOrientation(VERTICAL);
    this.separator = getView(R.id.separator);
    this.ratingBar = (AnimatedRatingBar) getView(R.id.rating_bar);
    this.ratingMessage = (TextView) getView(R.id.rating_message);
    setupRatingBar();
    // The labels load after the listener is attached, so they must be loaded before any rating
    // callback fires or showRatingMessage would index a null array.
    this.starLabels = getResources().getStringArray(R.array.review_composer_star_label);
  }

  @Override
  public void animateBounce() {
    int bounceHeight = getResources().getDimensionPixelOffset(
        R.dimen.rating_star_bounce_height);
    // The bounce height comes from a dimension resource, so it scales with screen density instead
    // of being a fixed pixel count.
    TranslateAnimation tran = new TranslateAnimation(0, 0, -bounceHeight, 0);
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
    // Values outside 0..5 throw IllegalArgumentException before the bar or the label is changed;
    // for example 3 sets three stars and shows starLabels[3].
    Preconditions.checkArgument(rating >= 0);
    Preconditions.checkArgument(rating <= 5);
    ratingBar.setRating(rating);
    showRatingMessage(rating);
  }

  @Override
  public void setOnRatingChangedListener(RatingListener listener) {
    this.ratingListener = listener;
  }

  /**
   * An index outside the labels array throws ArrayIndexOutOfBoundsException; setRating guards this
   * range, but the preview callback passes its value in unchecked.
   */
  final void showRatingMessage(int rating) {
    ratingMessage.setText(starLabels[rating]);
  }

  private void setupRatingBar() {
    ratingBar.setAccessibilityTextForEachStar(R.plurals.rating_bar_accessibility_text);
    ratingBar.setRatingChangedListener(new BetterRatingBar.RatingChangedListener() {
      public void onRatingChanged(int startsDone, int starPartialFill) {
        showRatingMessage(starPartialFill);
      }

      // Unlike ComposerRatingView, selection does not animate; it only forwards the star count,
      // which needs ratingListener to be set.
      public void onRatingSelected(int stars) {
        ratingListener.onRatingChanged(stars);
      }
    });
  }

}
