package com.facebook.composer.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.widget.CustomLinearLayout;

/** A view where the user rates what the post reviews, in one of several looks. */
public abstract class ComposerRatingViewLike extends CustomLinearLayout {

  /** Told when the user changes the rating. */
  public interface RatingListener {
    void onRatingChanged(int rating);
  }

  public ComposerRatingViewLike(Context context) {
    super(context);
  }

  public ComposerRatingViewLike(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Draws attention to the rating, e.g. when a post needs one. */
  public abstract void animateBounce();

  public abstract int getRating();

  public abstract void setRating(Integer rating);

  public abstract void setOnRatingChangedListener(RatingListener listener);
}
