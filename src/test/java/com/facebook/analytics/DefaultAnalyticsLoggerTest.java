/*
 * Unit tests for DefaultAnalyticsLogger's pending-event queue. Events passed to reportEvent are
 * held until drainPendingEvents takes them; the logger fills in a time and, when the event has
 * none, the current module, and it keeps at most MAX_PENDING_EVENTS, dropping the oldest and
 * counting each drop.
 */
package com.facebook.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;

import java.util.List;

import org.junit.Test;

/**
 * Events handed to the logger are kept, stamped, until the upload takes them.
 */
public class DefaultAnalyticsLoggerTest {

  @Test
  public void eventIsKeptWithItsParametersAndATime() {
    DefaultAnalyticsLogger logger = new DefaultAnalyticsLogger();
    HoneyClientEvent event = new HoneyClientEvent("photo_swipe")
        .setAnalyticsTag(AnalyticsTag.MODULE_PHOTO_GALLERY)
        .addParameter("index", 3);

    // The event gets no explicit time, so the logger must stamp one.
    logger.reportEvent(event);

    // Draining returns the held events and empties the queue, as the last check of this test
    // confirms.
    List<HoneyAnalyticsEvent> pending = logger.drainPendingEvents();
    assertEquals(1, pending.size());
    HoneyClientEvent kept = (HoneyClientEvent) pending.get(0);
    // The module comes from the analytics tag MODULE_PHOTO_GALLERY.
    assertEquals("photo_gallery", kept.getModule());
    // The int parameter 3 is kept as the string "3".
    assertEquals("3", kept.getExtraValue("index"));
    assertTrue(kept.getTime() > 0);
    assertEquals("photo_swipe", kept.toJson().get("name").asText());
    assertTrue(logger.getPendingEvents().isEmpty());
  }

  @Test
  public void eventWithoutModuleGetsTheModuleOnScreen() {
    DefaultAnalyticsLogger logger = new DefaultAnalyticsLogger();
    // Fills in the module only for events that arrive without one.
    logger.setCurrentModule("timeline");

    // A preset time of 42 is kept rather than replaced.
    logger.reportEvent(new HoneyClientEvent("scroll").setTime(42L));

    HoneyAnalyticsEvent kept = logger.getPendingEvents().get(0);
    assertEquals("timeline", kept.getModule());
    assertEquals(42L, kept.getTime());
  }

  @Test
  public void oldestEventsAreDroppedBeyondTheLimit() {
    DefaultAnalyticsLogger logger = new DefaultAnalyticsLogger();
    // The loop is inclusive, so MAX_PENDING_EVENTS + 1 events go in and exactly one must be
    // dropped.
    for (int i = 0; i <= DefaultAnalyticsLogger.MAX_PENDING_EVENTS; i++) {
      logger.reportEvent(new HoneyClientEvent("event_" + i));
    }

    List<HoneyAnalyticsEvent> pending = logger.getPendingEvents();
    assertEquals(DefaultAnalyticsLogger.MAX_PENDING_EVENTS, pending.size());
    // event_0, the oldest, is the one dropped, so event_1 is now first.
    assertEquals("event_1", pending.get(0).getEventName());
    assertEquals(1, logger.getDroppedEventCount());
  }
}
