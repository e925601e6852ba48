/*
 * Rating view variant that only inflates a slider layout and keeps no rating state; every rating
 * method is a no-op or returns a constant.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.R;

public class ComposerRatingViewSlider extends ComposerRatingViewLike {

  public ComposerRatingViewSlider(Context context) {
    super(context);
    initViews();
  }

  public ComposerRatingViewSlider(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  @Override
  public void animateBounce() {
    // No rating view to bounce
  }

  @Override
  public int getRating() {
    // Always reports 0, whatever happens in the layout, because no rating is stored.
    return 0;
  }

  @Override
  public void setRating(Integer value) {
    // Rating views aren't used.
  }

  @Override
  public void setOnRatingChangedListener(RatingListener listener) {
    // Rating views aren't used.
  }

  /**
   * Called from both constructors; it is public, so calling it again inflates the layout again.
   */
  public void initViews() {
    setContentView(R.layout.composer_rating_view_slider);
  }

}
