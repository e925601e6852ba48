/*
 * Tests NotificationsLogger with an AnalyticsLogger that records each reported event in a list. A
 * wrapped click becomes a SystemTrayLogService intent; handling that intent logs the tap and
 * returns the click intent, and the activity listener then logs one "opened" event. A delete
 * intent logs a clear and returns nothing to open.
 */
package com.facebook.notifications.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.notifications.service.SystemTrayLogService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs with plain android.app.Application instead of the app's own application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationsLoggerTest {
  /**
   * Holds events in report order, so index 0 is the first event logged.
   */
  private final List<HoneyClientEvent> events = new ArrayList<HoneyClientEvent>();
  private NotificationsLogger logger;
  private NotificationsLogger$NotificationLogObject logObject;

  @Before
  public void setUp() {
    logger = new NotificationsLogger(RuntimeEnvironment.getApplication(), new AnalyticsLogger() {
      @Override
      public void reportEvent(HoneyAnalyticsEvent event) {
        events.add((HoneyClientEvent) event);
      }
    });
    // Created fresh for each test; the asserts tie 42 to notification_id, story1 to story_id and
    // wall to tag.
    logObject = new NotificationsLogger$NotificationLogObject(42L, "WALL", "story1", "wall");
  }

  @Test
  public void tapIsLoggedThenOpensTheWrappedScreen() {
    Intent click = new Intent("com.facebook.test.OPEN_STORY");
    Intent serviceIntent =
        logger.wrapClickIntent(logObject, click, NotificationsLogger$Component.ACTIVITY);
    assertEquals(
        SystemTrayLogService.class.getName(), serviceIntent.getComponent().getClassName());

    Intent opened = logger.handleServiceIntent(serviceIntent);

    assertEquals("com.facebook.test.OPEN_STORY", opened.getAction());
    assertEquals(1, events.size());
    assertEquals("click_from_tray", events.get(0).getExtraValue("event"));
    assertEquals("42", events.get(0).getExtraValue("notification_id"));
    assertEquals("wall", events.get(0).getExtraValue("tag"));

    logger.getActivityListener().onResume(null);
    // A second resume after the same tap adds no event: the count stays at two.
    logger.getActivityListener().onResume(null);
    assertEquals(2, events.size());
    assertEquals("opened", events.get(1).getExtraValue("event"));
  }

  @Test
  public void clearIsLoggedAndOpensNothing() {
    // A cleared notification has nothing to open, so the handler returns null.
    assertNull(logger.handleServiceIntent(logger.createDeleteIntent(logObject)));
    assertEquals(1, events.size());
    assertEquals("clear_from_tray", events.get(0).getExtraValue("event"));
    assertEquals("story1", events.get(0).getExtraValue("story_id"));
  }
}
