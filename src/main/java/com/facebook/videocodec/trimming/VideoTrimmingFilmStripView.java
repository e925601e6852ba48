/*
 * Draws the trim state over a row of preview frames held by the clips layout, and turns touch
 * drags into changes of that state. Every position is kept in milliseconds of the video and mapped
 * across the padded width by timeToX and xToTime, so drawing and hit testing share one scale. A
 * touch down picks a handle with findHandle, and each move goes through moveHandle, which clamps
 * the new time and reports it. Up or cancel ends the drag. Until setVideoMetaData gives a positive
 * duration, drawing of the overlay and touch handling both do nothing.
 */
package com.facebook.videocodec.trimming;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.videocodec.base.VideoMetadata;

import javax.annotation.Nullable;

/**
 * The film strip of the trimming screen: frames of the video in a row, with two trim handles (the
 * start and the end of the kept part; the rest is dimmed) and a scrubber (the playback position).
 * Dragging a handle tells the listener: when the drag starts and ends, each new trim range, and
 * where the scrubber seeks to. The kept part is never longer than the maximum duration, if one is
 * set, nor shorter than {@link #MIN_TRIM_DURATION_MS}.
 */
public class VideoTrimmingFilmStripView extends FrameLayout {
  /**
   * moveHandle lowers this to the video's duration when the video is shorter than a second, so its
   * clamp ranges never become empty.
   */
  static final int MIN_TRIM_DURATION_MS = 1000;

  public enum Handle {
    LEFT_TRIM,
    RIGHT_TRIM,
    SCRUBBER
  }

  public interface Listener {
    void onHandleDragStarted(Handle handle);

    void onHandleDragEnded(Handle handle);

    void onSeekTo(int trimTimeMs);

    void onTrimRangeChanged(int startTimeMs, int endTimeMs);
  }

  private final VideoTrimmingFilmStripClipsLayout clipsLayout;
  private final Paint dimPaint = new Paint();
  private final Paint handlePaint = new Paint();
  private final Paint scrubberPaint = new Paint();
  private final float handleWidth;
  private final float touchSlop;

  @Nullable private Listener listener;
  private int videoDurationMs;
  /**
   * -1 means no maximum; every check treats 0 or less as no limit.
   */
  private int maximumDurationMs = -1;
  private int startTimeMs;
  private int endTimeMs;
  /**
   * The scrubber position, cast to int for drawing and seeking.
   */
  private long clipTimeMs;
  /**
   * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; null when no drag is running.
   */
  @Nullable private Handle draggedHandle;

  public VideoTrimmingFilmStripView(Context context) {
    this(context, null);
  }

  public VideoTrimmingFilmStripView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
    clipsLayout = new VideoTrimmingFilmStripClipsLayout(context);
    addView(clipsLayout, new LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Sizes are in dp: on a screen of density 2 the handle is 8 px wide and a touch reaches 48 px.
    float density = getResources().getDisplayMetrics().density;
    handleWidth = 4 * density;
    touchSlop = 24 * density;
    dimPaint.setColor(Color.argb(0x99, 0, 0, 0));
    handlePaint.setColor(Color.WHITE);
    scrubberPaint.setColor(Color.rgb(0x4a, 0x90, 0xe2));
  }

  public void setListener(@Nullable Listener listener) {
    this.listener = listener;
  }

  /** Takes the duration of the video; the whole video (up to the maximum duration) is kept. */
  public void setVideoMetaData(VideoMetadata metadata) {
    videoDurationMs = (int) metadata.durationMs;
    startTimeMs = 0;
    // A maximum set earlier applies here. For example, a 90,000 ms video with a 60,000 ms maximum
    // keeps 0 to 60,000.
    endTimeMs = maximumDurationMs > 0 ? Math.min(videoDurationMs, maximumDurationMs) : videoDurationMs;
    clipTimeMs = 0;
    invalidate();
  }

  /** The longest part that may be kept; shortens the kept part if it is longer. */
  public void setMaximumDuration(int maximumDurationMs) {
    this.maximumDurationMs = maximumDurationMs;
    // Only the end moves. With start 10,000, end 80,000 and a new maximum of 60,000, the end
    // becomes 70,000, and a scrubber beyond it is pulled back.
    if (maximumDurationMs > 0 && endTimeMs - startTimeMs > maximumDurationMs) {
      endTimeMs = startTimeMs + maximumDurationMs;
      clipTimeMs = Math.min(clipTimeMs, endTimeMs);
    }
    invalidate();
  }

  public int getStartTimeMs() {
    return startTimeMs;
  }

  public int getEndTimeMs() {
    return endTimeMs;
  }

  public int getVideoDurationMs() {
    return videoDurationMs;
  }

  public long getClipTimeMs() {
    return clipTimeMs;
  }

  /** Moves the scrubber to the playback position. */
  public void setClipTimeMs(long clipTimeMs) {
    this.clipTimeMs = clipTimeMs;
    invalidate();
  }

  public int getNumPreviewImages() {
    return clipsLayout.getNumPreviewImages();
  }

  public void setPreviewImage(int position, Bitmap image) {
    clipsLayout.setPreviewImage(position, image);
  }

  /** The height of the frames, for scaling them. */
  public int getFilmStripHeight() {
    return getHeight() - getPaddingTop() - getPaddingBottom();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    // The children draw the frames first, so the overlays land on top.
    super.dispatchDraw(canvas);
    if (videoDurationMs <= 0) {
      return;
    }
    float top = getPaddingTop();
    float bottom = getHeight() - getPaddingBottom();
    float startX = timeToX(startTimeMs);
    float endX = timeToX(endTimeMs);
    // Dims both sides of the kept part. The left handle sits just left of startX and the right
    // handle just right of endX, so both stay outside the kept range.
    canvas.drawRect(getPaddingLeft(), top, startX, bottom, dimPaint);
    canvas.drawRect(endX, top, getWidth() - getPaddingRight(), bottom, dimPaint);
    canvas.drawRect(startX - handleWidth, top, startX, bottom, handlePaint);
    canvas.drawRect(endX, top, endX + handleWidth, bottom, handlePaint);
    float clipX = timeToX((int) clipTimeMs);
    canvas.drawRect(clipX - handleWidth / 2, top, clipX + handleWidth / 2, bottom, scrubberPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Without a duration the time mapping means nothing, so touches pass through.
    if (videoDurationMs <= 0) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        draggedHandle = findHandle(event.getX());
        if (draggedHandle == null) {
          // Returning false on down means this view gets no more events of this gesture.
          return false;
        }
        // Stops a scrolling parent from taking over the drag once a handle is held.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (listener != null) {
          listener.onHandleDragStarted(draggedHandle);
        }
        return true;
      case MotionEvent.ACTION_MOVE:
        if (draggedHandle != null) {
          moveHandle(draggedHandle, xToTime(event.getX()));
        }
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (draggedHandle != null) {
          Handle handle = draggedHandle;
          draggedHandle = null;
          if (listener != null) {
            listener.onHandleDragEnded(handle);
          }
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  /** The handle nearest to x within reach; trim handles go before the scrubber. */
  @Nullable
  private Handle findHandle(float x) {
    // Trim handles win whenever one is within reach, and ties go left. With a 48 px reach, a touch
    // 30 px from the start and 40 px from the end picks LEFT_TRIM. If neither trim handle is in
    // reach, a touch near the scrubber or strictly between the handles grabs the scrubber.
    float startDistance = Math.abs(x - timeToX(startTimeMs));
    float endDistance = Math.abs(x - timeToX(endTimeMs));
    if (Math.min(startDistance, endDistance) <= touchSlop) {
      return startDistance <= endDistance ? Handle.LEFT_TRIM : Handle.RIGHT_TRIM;
    }
    if (Math.abs(x - timeToX((int) clipTimeMs)) <= touchSlop
        || (x > timeToX(startTimeMs) && x < timeToX(endTimeMs))) {
      return Handle.SCRUBBER;
    }
    return null;
  }

  private void moveHandle(Handle handle, int timeMs) {
    int minDuration = Math.min(MIN_TRIM_DURATION_MS, videoDurationMs);
    switch (handle) {
      case LEFT_TRIM:
        // The start is clamped first, then pulled right if the range would exceed the maximum.
        // With end 70,000 and a maximum of 60,000, a drag to 5,000 gives a start of 10,000.
        startTimeMs = clamp(timeMs, 0, endTimeMs - minDuration);
        if (maximumDurationMs > 0 && endTimeMs - startTimeMs > maximumDurationMs) {
          startTimeMs = endTimeMs - maximumDurationMs;
        }
        notifyTrimRangeChanged();
        break;
      case RIGHT_TRIM:
        // With start 2,000, a 90,000 ms video and a maximum of 60,000, a drag to 80,000 is cut
        // back to an end of 62,000.
        endTimeMs = clamp(timeMs, startTimeMs + minDuration, videoDurationMs);
        if (maximumDurationMs > 0 && endTimeMs - startTimeMs > maximumDurationMs) {
          endTimeMs = startTimeMs + maximumDurationMs;
        }
        notifyTrimRangeChanged();
        break;
      case SCRUBBER:
        // The scrubber stays inside the kept range, and the listener is asked to seek there.
        clipTimeMs = clamp(timeMs, startTimeMs, endTimeMs);
        if (listener != null) {
          listener.onSeekTo((int) clipTimeMs);
        }
        break;
    }
    invalidate();
  }

  private void notifyTrimRangeChanged() {
    if (listener != null) {
      listener.onTrimRangeChanged(startTimeMs, endTimeMs);
    }
  }

  private float timeToX(int timeMs) {
    float width = getWidth() - getPaddingLeft() - getPaddingRight();
    // The divisor is at least 1, so a zero duration cannot divide by zero. With a 300 px usable
    // width, 10 px left padding and a 60,000 ms video, 30,000 ms maps to x 160.
    return getPaddingLeft() + width * timeMs / Math.max(videoDurationMs, 1);
  }

  private int xToTime(float x) {
    float width = Math.max(getWidth() - getPaddingLeft() - getPaddingRight(), 1);
    // The inverse of timeToX, with the width floored at 1. A touch in the padding gives a time
    // below 0 or past the end, and moveHandle clamps it.
    return (int) ((x - getPaddingLeft()) / width * videoDurationMs);
  }

  private static int clamp(int value, int min, int max) {
    return Math.max(min, Math.min(max, value));
  }
}
