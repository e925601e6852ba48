package com.facebook.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rating bar of the composer and the rating cards, which play an entry animation on it.
 */
public class AnimatedRatingBar extends BetterRatingBar {

  public AnimatedRatingBar(Context context) {
    super(context);
  }

  public AnimatedRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AnimatedRatingBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
