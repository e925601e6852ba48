package com.facebook.video.youtubeplayer.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import javax.annotation.Nullable;

/**
 * Holds the YouTube player and tells a listener when a touch on it starts, before the player
 * handles it (the player reports a seek only afterwards).
 */
public class YouTubePlayerInterceptTouchLayout extends FrameLayout {

  /**
   * Told at the start of each touch on the layout.
   */
  public interface OnInterceptTouchListener {
    void onInterceptTouch();
  }

  @Nullable private OnInterceptTouchListener listener;

  public YouTubePlayerInterceptTouchLayout(Context context) {
    super(context);
  }

  public YouTubePlayerInterceptTouchLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnInterceptTouchListener(@Nullable OnInterceptTouchListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && listener != null) {
      listener.onInterceptTouch();
    }
    // The touch still goes to the player.
    return false;
  }
}
