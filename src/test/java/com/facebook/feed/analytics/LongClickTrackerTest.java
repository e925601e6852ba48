package com.facebook.feed.analytics;

import static org.junit.Assert.assertEquals;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The time spent on a link is logged once per tracked link, as a long click when it passes the
 * dwell threshold.
 */
public class LongClickTrackerTest {

  private final List<HoneyAnalyticsEvent> reported = new ArrayList<HoneyAnalyticsEvent>();

  private final LongClickTracker tracker = new LongClickTracker(
      new AnalyticsLogger() {
        @Override
        public void reportEvent(HoneyAnalyticsEvent event) {
          reported.add(event);
        }
      },
      new NewsFeedAnalyticsEventBuilder(),
      MoreExecutors.newDirectExecutorService());

  @Test
  public void suppliedDwellTimeIsLoggedOnce() {
    // A 2 s threshold (given in millis) and 3500 ms spent on the link.
    tracker.setDwellTimes("link_1", 2000, 3500);
    tracker.flush();
    tracker.flush();

    assertEquals(1, reported.size());
    HoneyClientEvent event = (HoneyClientEvent) reported.get(0);
    assertEquals("link_1", event.getObjectId());
    assertEquals(3.5, Double.parseDouble(event.getExtraValue("dwell_time")), 1e-9);
    assertEquals("true", event.getExtraValue("is_long_click"));
  }

  @Test
  public void nothingIsLoggedWithoutATrackedLink() {
    tracker.flush();

    assertEquals(0, reported.size());
  }
}
