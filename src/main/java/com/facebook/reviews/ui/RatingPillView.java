package com.facebook.reviews.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * The average star rating of a page as a number with one decimal, e.g. "4.3".
 */
public class RatingPillView extends TextView {

  public RatingPillView(Context context) {
    super(context);
  }

  public RatingPillView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RatingPillView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setRating(double rating) {
    setText(String.format(Locale.getDefault(), "%.1f", rating));
  }
}
