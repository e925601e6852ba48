package com.facebook.debug.fps;

import com.facebook.inject.InjectorLike;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Collects markers that say what work happened during the current frame (a view was bound, the
 * adapter's data changed), so that a dropped frame can be blamed on that work. Whoever measures
 * frames calls {@link #drainMarkers()} once per frame to take the markers of the frame that ended.
 * At most {@link #MAX_MARKERS_PER_FRAME} markers are kept per frame.
 */
@Singleton
public class FrameRateBlameMarkers {
  static final int MAX_MARKERS_PER_FRAME = 64;

  private static FrameRateBlameMarkers sInstance;

  private final List<Object> mMarkers = new ArrayList<Object>();
  private int mDropped;

  @Inject
  public FrameRateBlameMarkers() {
  }

  public static FrameRateBlameMarkers getInstance(InjectorLike injector) {
    synchronized (FrameRateBlameMarkers.class) {
      if (sInstance == null) {
        sInstance = new FrameRateBlameMarkers();
      }
      return sInstance;
    }
  }

  /** Records that the work described by {@code marker} ran in the current frame. */
  public synchronized void markFrame(Object marker) {
    if (marker == null) {
      return;
    }
    if (mMarkers.size() >= MAX_MARKERS_PER_FRAME) {
      mDropped++;
      return;
    }
    mMarkers.add(marker);
  }

  /** Returns the markers of the frame that just ended and starts a new frame. */
  public synchronized List<Object> drainMarkers() {
    List<Object> markers = new ArrayList<Object>(mMarkers);
    mMarkers.clear();
    mDropped = 0;
    return markers;
  }

  /** Markers that did not fit in the current frame's list. */
  public synchronized int getDroppedCount() {
    return mDropped;
  }

  public synchronized boolean hasMarkers() {
    return !mMarkers.isEmpty();
  }
}
