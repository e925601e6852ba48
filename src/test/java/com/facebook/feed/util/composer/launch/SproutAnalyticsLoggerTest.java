/*
 * Gives SproutAnalyticsLogger a reporter that only appends to a list, logs an open followed by a
 * camera pick, and then reads the events back in order, checking the second event's name and
 * extras.
 */
package com.facebook.feed.util.composer.launch;

import static org.junit.Assert.assertEquals;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SproutAnalyticsLoggerTest {

  @Test
  public void pickedFabIsLoggedWithSessionAndSource() {
    List<HoneyAnalyticsEvent> reported = new ArrayList<>();
    SproutAnalyticsLogger logger = new SproutAnalyticsLogger(
        reported::add, SproutAnalyticsLogger$SproutSource.TIMELINE, "session-1");

    // The open event carries no pick; because it is logged first, it sits at index 0.
    logger.log(SproutAnalyticsLogger$Events.SPROUT_OPEN);
    logger.log(SproutAnalyticsLogger$Events.SPROUT_SELECT, "camera");

    assertEquals(2, reported.size());
    HoneyClientEvent select = (HoneyClientEvent) reported.get(1);
    assertEquals("composer_sprout_select", select.getEventName());
    // The pick passed to log is stored under the extra named fab, and the TIMELINE source is
    // logged as the lowercase string timeline.
    assertEquals("camera", select.getExtraValue("fab"));
    assertEquals("session-1", select.getExtraValue("session_id"));
    assertEquals("timeline", select.getExtraValue("source"));
    assertEquals("composer_sprout_open", reported.get(0).getEventName());
  }
}
