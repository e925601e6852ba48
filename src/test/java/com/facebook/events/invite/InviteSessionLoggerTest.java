/*
 * Tests InviteSessionLogger with an AnalyticsLogger that records events into a list and a
 * MonotonicClock that returns the field now, so durations come out exact. A sub-session reports
 * one HoneyClientEvent when it ends, carrying its type name, elapsed milliseconds and the counts
 * of invitees added and removed. Counts are kept per sub-session type, and nothing is reported for
 * a type that was never started.
 */
package com.facebook.events.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.time.MonotonicClock;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class InviteSessionLoggerTest {
  private final List<HoneyAnalyticsEvent> reported = new ArrayList<HoneyAnalyticsEvent>();
  /**
   * Read by the stub clock on each call, so a test moves time by assigning it between logger
   * calls; it starts at 0.
   */
  private long now;
  private InviteSessionLogger logger;

  @Before
  public void setUp() {
    logger = new InviteSessionLogger(
        new AnalyticsLogger() {
          @Override
          public void reportEvent(HoneyAnalyticsEvent event) {
            reported.add(event);
          }
        },
        new MonotonicClock() {
          @Override
          public long now() {
            return now;
          }
        });
  }

  @Test
  public void endingASubSessionLogsItsDurationAndCounts() {
    now = 1000;
    logger.startSubSession(InviteSubSession$InviteSubSessionTypes.REVIEW);
    logger.logInviteeAdded(InviteSubSession$InviteSubSessionTypes.REVIEW);
    logger.logInviteeAdded(InviteSubSession$InviteSubSessionTypes.REVIEW);
    logger.logInviteeRemoved(InviteSubSession$InviteSubSessionTypes.REVIEW);
    now = 3500;
    // The duration is end minus start, 3500 - 1000 = 2500 ms; two adds and one remove are reported
    // as 2 and 1, not as a net count of 1.
    logger.endSubSession(InviteSubSession$InviteSubSessionTypes.REVIEW);

    assertEquals(1, reported.size());
    HoneyClientEvent event = (HoneyClientEvent) reported.get(0);
    assertEquals("review", event.getParams().get("sub_session").asText());
    assertEquals(2500, event.getParams().get("duration_ms").asLong());
    assertEquals(2, event.getParams().get("invitees_added").asInt());
    assertEquals(1, event.getParams().get("invitees_removed").asInt());
  }

  @Test
  public void nothingIsLoggedForASubSessionThatWasNotStarted() {
    logger.logInviteeAdded(InviteSubSession$InviteSubSessionTypes.PICKER);
    logger.endSubSession(InviteSubSession$InviteSubSessionTypes.PICKER);
    assertTrue(reported.isEmpty());
  }

  @Test
  public void subSessionsAreCountedApart() {
    logger.startSubSession(InviteSubSession$InviteSubSessionTypes.PICKER);
    logger.startSubSession(InviteSubSession$InviteSubSessionTypes.REVIEW);
    logger.logInviteeAdded(InviteSubSession$InviteSubSessionTypes.PICKER);
    // REVIEW is ended first and so reported first; its count of 0 shows the PICKER add was not
    // counted against it.
    logger.endSubSession(InviteSubSession$InviteSubSessionTypes.REVIEW);
    logger.endSubSession(InviteSubSession$InviteSubSessionTypes.PICKER);

    assertEquals(2, reported.size());
    assertEquals(0, ((HoneyClientEvent) reported.get(0)).getParams().get("invitees_added").asInt());
    assertEquals(1, ((HoneyClientEvent) reported.get(1)).getParams().get("invitees_added").asInt());
  }
}
