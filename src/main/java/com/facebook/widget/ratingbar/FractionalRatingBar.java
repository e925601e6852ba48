package com.facebook.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A rating shown as stars that the user cannot change, filled to fractions of a star (3.7 fills
 * three stars and most of the fourth).
 */
public class FractionalRatingBar extends RatingBar {
  private static final float STEP = 0.1f;

  public FractionalRatingBar(Context context) {
    this(context, null);
  }

  public FractionalRatingBar(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.ratingBarStyleSmall);
  }

  public FractionalRatingBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setIsIndicator(true);
    setStepSize(STEP);
  }
}
