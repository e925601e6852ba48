package com.facebook.feed.analytics.conversion;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Counts the stories the multi-row feed drew through their part definitions (converted) and
 * those it could only draw the old way (unconverted); each time the feed is shown the counts of
 * the last showing are logged and start again.
 */
@Singleton
public class MultiRowConversionTracker {
  private static final Class<?> TAG = MultiRowConversionTracker.class;
  private static MultiRowConversionTracker instance;

  private int convertedStories;
  private int unconvertedStories;

  @Inject
  public MultiRowConversionTracker() {
  }

  public static MultiRowConversionTracker getInstance(@Nullable InjectorLike injector) {
    synchronized (MultiRowConversionTracker.class) {
      if (instance == null) {
        instance = new MultiRowConversionTracker();
      }
    }
    return instance;
  }

  public synchronized void trackConvertedStory() {
    convertedStories++;
  }

  public synchronized void trackUnconvertedStory() {
    unconvertedStories++;
  }

  public synchronized void onFeedDisplayed() {
    if (convertedStories + unconvertedStories > 0) {
      BLog.debug(TAG, "multi-row stories: %d converted, %d unconverted",
          convertedStories, unconvertedStories);
    }
    convertedStories = 0;
    unconvertedStories = 0;
  }
}
