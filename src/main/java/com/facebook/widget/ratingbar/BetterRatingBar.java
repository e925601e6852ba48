/*
 * A view that draws five star paths, filling those up to the rating. ACTION_DOWN and ACTION_MOVE
 * set the rating under the finger, telling the listener only when it changes. ACTION_UP commits
 * the rating and always reports it as selected. ACTION_CANCEL restores the rating held before
 * ACTION_DOWN. setRating clamps to 0 to 5 and refreshes the content description when a plurals
 * resource is set.
 */
package com.facebook.widget.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import javax.annotation.Nullable;

/**
 * A row of five stars to rate with: dragging a finger over them previews a rating, lifting it
 * selects the rating. Filled stars show the rating.
 */
public class BetterRatingBar extends View {

  /**
   * Told of the rating while the finger moves over the stars, and of the one chosen when it
   * lifts.
   */
  public interface RatingChangedListener {
    void onRatingChanged(int previousRating, int rating);

    void onRatingSelected(int rating);
  }

  /**
   * STAR_COUNT drives measuring, hit testing and drawing alike.
   */
  private static final int STAR_COUNT = 5;
  private static final int FILLED_COLOR = 0xFFF7B500;
  private static final int EMPTY_COLOR = 0xFFD3D6DB;

  private final Paint starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path starPath = new Path();
  @Nullable private RatingChangedListener ratingChangedListener;
  private int rating;
  /**
   * Saved at ACTION_DOWN and restored on ACTION_CANCEL.
   */
  private int ratingBeforeTouch;
  /**
   * 0 means no resource is set, and updateContentDescription then does nothing.
   */
  private int accessibilityTextResId;

  public BetterRatingBar(Context context) {
    super(context);
  }

  public BetterRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BetterRatingBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setRatingChangedListener(@Nullable RatingChangedListener listener) {
    this.ratingChangedListener = listener;
  }

  /** The rating shown, 0 (none) to five stars. */
  public int getRating() {
    return rating;
  }

  public void setRating(int rating) {
    // Out-of-range values are clamped: 7 gives 5 and -2 gives 0. The listener is not called from
    // here.
    this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
    updateContentDescription();
    invalidate();
  }

  public void clearRating() {
    setRating(0);
  }

  /**
   * A plurals resource (taking the star count) that describes the rating to accessibility
   * services.
   */
  public void setAccessibilityTextForEachStar(int pluralsResId) {
    this.accessibilityTextResId = pluralsResId;
    updateContentDescription();
  }

  private void updateContentDescription() {
    if (accessibilityTextResId != 0) {
      // The rating both picks the plural form and fills the format argument.
      setContentDescription(
          getResources().getQuantityString(accessibilityTextResId, rating, rating));
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int starSize = width / STAR_COUNT;
    // The desired height is one star cell, square to its width. A width of 500 asks for 100, which
    // resolveSize then caps under AT_MOST or replaces under EXACTLY.
    setMeasuredDimension(width, resolveSize(starSize, heightMeasureSpec));
  }

  /** The rating that a touch at this x gives: the number of stars up to and including it. */
  private int ratingAt(float x) {
    // max(1, ...) prevents division by zero when the view is narrower than five pixels.
    int starWidth = Math.max(1, getWidth() / STAR_COUNT);
    // With a width of 500, x = 250 gives 2 + 1 = 3. x = -30 truncates to 0 and gives 1, and any x
    // past the right edge gives 5, so a touch never yields 0.
    return Math.max(1, Math.min(STAR_COUNT, (int) (x / starWidth) + 1));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE: {
        // DOWN and MOVE share this case, so the pre-touch rating is captured only on DOWN.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
          ratingBeforeTouch = rating;
        }
        int previous = rating;
        int touched = ratingAt(event.getX());
        // The listener hears only real changes, not every MOVE event.
        if (touched != previous) {
          setRating(touched);
          if (ratingChangedListener != null) {
            ratingChangedListener.onRatingChanged(previous, touched);
          }
        }
        return true;
      }
      case MotionEvent.ACTION_UP:
        setRating(ratingAt(event.getX()));
        if (ratingChangedListener != null) {
          // Called even when lifting does not change the rating.
          ratingChangedListener.onRatingSelected(rating);
        }
        return true;
      case MotionEvent.ACTION_CANCEL: {
        int previous = rating;
        setRating(ratingBeforeTouch);
        // A cancel reports a change only if restoring actually altered the rating.
        if (ratingChangedListener != null && rating != previous) {
          ratingChangedListener.onRatingChanged(previous, rating);
        }
        return true;
      }
      default:
        // Other actions, such as extra pointers, get View's default handling.
        return super.onTouchEvent(event);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float starWidth = (float) getWidth() / STAR_COUNT;
    // The star spans 90% of the smaller of cell width and height. For a 500 by 100 view this is
    // 100 by 100, giving radius 45.
    float radius = Math.min(starWidth, getHeight()) * 0.45f;
    for (int i = 0; i < STAR_COUNT; i++) {
      // Rating 3 fills stars 0, 1 and 2.
      starPaint.setColor(i < rating ? FILLED_COLOR : EMPTY_COLOR);
      drawStar(canvas, starWidth * i + starWidth / 2f, getHeight() / 2f, radius);
    }
  }

  private void drawStar(Canvas canvas, float cx, float cy, float outerRadius) {
    float innerRadius = outerRadius * 0.4f;
    starPath.reset();
    for (int point = 0; point < 10; point++) {
      // There are ten vertices 36 degrees apart, alternating outer and inner radius. Starting at
      // -90 degrees puts the first tip straight up, since canvas y grows downward.
      double angle = Math.PI / 5 * point - Math.PI / 2;
      float r = point % 2 == 0 ? outerRadius : innerRadius;
      float x = cx + (float) (r * Math.cos(angle));
      float y = cy + (float) (r * Math.sin(angle));
      if (point == 0) {
        starPath.moveTo(x, y);
      } else {
        starPath.lineTo(x, y);
      }
    }
    // Closing joins the last inner vertex back to the top tip.
    starPath.close();
    canvas.drawPath(starPath, starPaint);
  }
}
