/*
 * Keeps a range [rangeStart, rangeEnd] inside [minValue, maxValue] and draws it as a line between
 * two thumbs on a grey track. Every change, whether from setBounds, setRangeValues or a drag, goes
 * through setRangeValues, which orders and clamps the two values, notifies the listener and
 * redraws. Touches are mapped from pixels to values by toValue, and drawing maps values back with
 * toX; both leave one thumb radius of margin at each end.
 */
package com.facebook.uicontrib.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import javax.annotation.Nullable;

/**
 * A seek bar with two thumbs choosing a range between its bounds. Dragging moves the thumb
 * nearest the touch; the start never passes the end.
 */
public class RangeSeekBar extends View {
  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Thumb radius of 12dp in pixels; it is also the margin at each end of the track and three times
   * the line width.
   */
  private final float thumbRadius;

  private float minValue = 0f;
  private float maxValue = 100f;
  private float rangeStart = 0f;
  private float rangeEnd = 100f;
  private boolean draggingStart;
  @Nullable private OnRangeSeekBarChangeListener listener;

  public RangeSeekBar(Context context) {
    this(context, null);
  }

  public RangeSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    thumbRadius = 12f * context.getResources().getDisplayMetrics().density;
    trackPaint.setColor(0xffcccccc);
    trackPaint.setStrokeWidth(thumbRadius / 3f);
    rangePaint.setColor(0xff4267b2);
    rangePaint.setStrokeWidth(thumbRadius / 3f);
  }

  public void setRangeSeekBarChangeListener(@Nullable OnRangeSeekBarChangeListener listener) {
    this.listener = listener;
  }

  /** Sets the lowest and highest values; the range is kept inside them. */
  public void setBounds(float minValue, float maxValue) {
    this.minValue = minValue;
    // An upper bound given below the lower one is raised to it, so the span is never negative.
    this.maxValue = Math.max(minValue, maxValue);
    // Re-clamps the current range into the new bounds; this also notifies the listener.
    setRangeValues(rangeStart, rangeEnd);
  }

  /** Sets the chosen range (kept inside the bounds, start not after end) and tells the listener. */
  public void setRangeValues(float start, float end) {
    // Min and max put the values in order before clamping, so setRangeValues(80, 20) gives 20..80.
    rangeStart = clamp(Math.min(start, end));
    rangeEnd = clamp(Math.max(start, end));
    // Called on every change, so during a drag once per move event.
    if (listener != null) {
      listener.onRangeChanged(rangeStart, rangeEnd);
    }
    invalidate();
  }

  public float getRangeStartValue() {
    return rangeStart;
  }

  public float getRangeEndValue() {
    return rangeEnd;
  }

  private float clamp(float value) {
    return Math.max(minValue, Math.min(maxValue, value));
  }

  private float trackWidth() {
    // Width between the two end margins, at least 1 so toValue never divides by zero before
    // layout, when getWidth() is 0.
    return Math.max(1f, getWidth() - 2 * thumbRadius);
  }

  private float toX(float value) {
    float span = maxValue - minValue;
    // Example: width 224px and radius 12 give a track of 200; with bounds 0..100, value 25 lands
    // at 12 + 0.25 * 200 = 62. With equal bounds every value is drawn at the left margin.
    return thumbRadius + (span == 0f ? 0f : (value - minValue) / span * trackWidth());
  }

  private float toValue(float x) {
    // Inverse of toX; touches beyond either margin clamp to the nearest bound.
    return clamp(minValue + (x - thumbRadius) / trackWidth() * (maxValue - minValue));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    float value = toValue(event.getX());
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Picks the thumb nearer the touch, with ties going to the start thumb, except when both
        // thumbs sit on one value and the touch is to its right: then the end thumb moves, so the
        // range can open that way. Example: both at 50, a touch at 70 moves the end to 70; a touch
        // at 30 moves the start to 30.
        draggingStart = Math.abs(value - rangeStart) <= Math.abs(value - rangeEnd)
            && !(rangeStart == rangeEnd && value > rangeEnd);
        moveThumb(value);
        // Returning true on the down event is what makes the view receive the following move and
        // up events.
        return true;
      case MotionEvent.ACTION_MOVE:
        moveThumb(value);
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // The last position is applied before the completed callback, so the callback reports the
        // final range.
        moveThumb(value);
        if (listener != null) {
          listener.onRangeChangeCompleted(rangeStart, rangeEnd);
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  private void moveThumb(float value) {
    // The dragged thumb stops at the other one instead of crossing it.
    if (draggingStart) {
      setRangeValues(Math.min(value, rangeEnd), rangeEnd);
    } else {
      setRangeValues(rangeStart, Math.max(value, rangeStart));
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float y = getHeight() / 2f;
    canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, trackPaint);
    float startX = toX(rangeStart);
    float endX = toX(rangeEnd);
    canvas.drawLine(startX, y, endX, y, rangePaint);
    canvas.drawCircle(startX, y, thumbRadius, rangePaint);
    canvas.drawCircle(endX, y, thumbRadius, rangePaint);
  }
}
