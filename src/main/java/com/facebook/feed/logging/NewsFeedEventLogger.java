package com.facebook.feed.logging;

import com.facebook.common.errorreporting.FbCustomReportDataSupplier;
import com.facebook.inject.InjectorLike;

import java.util.ArrayDeque;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/**
 * Keeps the last events of the news feed (loads, errors) and adds them to error reports (as
 * "news_feed_events").
 */
@Singleton
public class NewsFeedEventLogger implements FbCustomReportDataSupplier {
  private static final int MAX_EVENTS = 20;
  private static final NewsFeedEventLogger INSTANCE = new NewsFeedEventLogger();

  private final ArrayDeque<String> mEvents = new ArrayDeque<>();

  public static NewsFeedEventLogger getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /** Records an event, dropping the oldest when there are more than twenty. */
  public synchronized void logEvent(String event) {
    if (mEvents.size() == MAX_EVENTS) {
      mEvents.removeFirst();
    }
    mEvents.addLast(System.currentTimeMillis() + " " + event);
  }

  @Nullable
  @Override
  public synchronized String getCustomData(@Nullable Throwable exception) {
    if (mEvents.isEmpty()) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    for (String event : mEvents) {
      sb.append(event).append('\n');
    }
    return sb.toString();
  }
}
