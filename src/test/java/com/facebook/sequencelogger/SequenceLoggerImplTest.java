/*
 * Tests the sequence logger with a monotonic clock that reads the mutable monotonicNow field, a
 * wall clock fixed at 5,000,000, and a reporter that appends each reported event to a list. setUp
 * builds a fresh logger per test and starts monotonic time at 1000. Each test moves time by
 * assigning monotonicNow between calls, so every duration and offset in the event is an exact
 * difference of those values. The tests then read the event's name, time and JSON params, or check
 * that the list stayed empty.
 */
package com.facebook.sequencelogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * A sequence runs from startSequence to stopSequence, which reports it as one event with its
 * duration, markers and data; cancelSequence drops it unreported.
 */
public class SequenceLoggerImplTest {

  private static final class TestSequence extends AbstractSequenceDefinition {
    TestSequence() {
      // The 42 comes back as the event's sequence_id and the name as its event name.
      super(42, "TestSequence", false, ImmutableSet.<String>of());
    }
  }

  private final TestSequence definition = new TestSequence();
  /**
   * The logger's reporter is reported::add, so every event the logger reports lands here in order,
   * and its size tells how many were sent.
   */
  private final List<HoneyAnalyticsEvent> reported = new ArrayList<HoneyAnalyticsEvent>();
  /**
   * Read by the monotonic clock on every call, so whatever a test assigns here is the time the
   * logger sees for its next call.
   */
  private long monotonicNow;
  private SequenceLoggerImpl logger;

  @Before
  public void setUp() {
    monotonicNow = 1000;
    MonotonicClock monotonicClock = new MonotonicClock() {
      @Override
      public long now() {
        return monotonicNow;
      }
    };
    Clock wallClock = new Clock() {
      @Override
      public long now() {
        return 5_000_000L;
      }
    };
    // The list's add method is passed as the reporting sink, which makes reporting synchronous and
    // visible to the assertions.
    logger = new SequenceLoggerImpl(monotonicClock, wallClock, reported::add);
  }

  @Test
  public void stopReportsDurationMarkersAndData() {
    Sequence<TestSequence> sequence = logger.startSequence(definition);
    // While a sequence runs, getSequence returns the same object that startSequence handed out.
    assertSame(sequence, logger.getSequence(definition));

    // The load marker starts 100 after the sequence's start at 1000 and stops at 1350, so it lasts
    // 250.
    monotonicNow = 1100;
    sequence.start("load");
    assertTrue(sequence.isActive("load"));
    monotonicNow = 1350;
    sequence.stop("load");
    assertFalse(sequence.isActive("load"));
    // Data added on the sequence and the map passed to stopSequence both end up under params.data.
    sequence.addData("source", "network");

    monotonicNow = 1500;
    // Stopping at 1500 gives the sequence a duration of 1500 - 1000 = 500.
    logger.stopSequence(definition, ImmutableMap.of("result", "ok"));

    // Once stopped, the sequence is gone from the logger.
    assertNull(logger.getSequence(definition));
    assertEquals(1, reported.size());
    HoneyClientEvent event = (HoneyClientEvent) reported.get(0);
    assertEquals("TestSequence", event.getEventName());
    // Wall time of the start: wall clock minus monotonic clock plus the monotonic start.
    assertEquals(5_000_000L, event.getTime());
    JsonNode params = event.getParams();
    assertEquals(500, params.get("duration").asLong());
    assertEquals(42, params.get("sequence_id").asInt());
    assertEquals("network", params.get("data").get("source").asText());
    assertEquals("ok", params.get("data").get("result").asText());
    JsonNode marker = params.get("events").get(0);
    assertEquals("load", marker.get("name").asText());
    // relative_time is the marker's start minus the sequence's start (1100 - 1000 = 100), and
    // duration is its stop minus its start (1350 - 1100 = 250).
    assertEquals(100, marker.get("relative_time").asLong());
    assertEquals(250, marker.get("duration").asLong());
  }

  @Test
  public void cancelDropsTheSequenceUnreported() {
    Sequence<TestSequence> sequence = logger.startSequence(definition);
    sequence.point("first");
    logger.cancelSequence(definition);

    assertNull(logger.getSequence(definition));
    // After cancelSequence no sequence runs, so this stop has nothing to report and the list stays
    // empty.
    logger.stopSequence(definition);
    assertTrue(reported.isEmpty());
  }

  @Test
  public void addSequenceDataReachesTheRunningSequence() {
    logger.startSequence(definition);
    // Data can also reach the running sequence through the logger, looked up by its definition.
    logger.addSequenceData(definition, ImmutableMap.of("page", "home"));
    assertNotNull(logger.getSequence(definition));
    logger.stopSequence(definition);

    HoneyClientEvent event = (HoneyClientEvent) reported.get(0);
    assertEquals("home", event.getParams().get("data").get("page").asText());
  }
}
