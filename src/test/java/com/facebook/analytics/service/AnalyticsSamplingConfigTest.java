package com.facebook.analytics.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's analytics upload against the server's sampling config: once the logging API has
 * answered with a config that blocks an event, that event is no longer uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsSamplingConfigTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void eventsTheSamplingConfigBlocksAreNotUploaded() throws Exception {
    // The logging API answers each upload with the sampling config kept there.
    standIn.send("PUT", "/method/logging.clientevent",
        "{\"checksum\":\"v1\",\"config\":\"[\\\"blocked_event\\\"]\"}");
    DefaultAnalyticsLogger logger =
        DefaultAnalyticsLogger.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()));
    String sent = upload(logger, "first_event");

    sent = upload(logger, "blocked_event", "kept_event").substring(sent.length());

    assertTrue(sent, sent.contains("kept_event"));
    assertFalse(sent, sent.contains("blocked_event"));
  }

  /** Logs the events, flushes the logger and waits until the server has them. */
  private static String upload(DefaultAnalyticsLogger logger, String... events)
      throws Exception {
    for (String event : events) {
      logger.reportEvent(new HoneyClientEvent(event));
    }
    logger.flush();
    String requests = "";
    String last = events[events.length - 1];
    for (int i = 0; i < 250 && !requests.contains(last); i++) {
      Thread.sleep(20);
      requests = standIn.send("GET", "/_requests", null);
    }
    assertTrue(requests, requests.contains(last));
    return requests;
  }
}
