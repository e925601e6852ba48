/*
 * Tests that FetchPagesManagerUriConfigMethod, run through a SingleMethodRunnerImpl against a
 * StandInServerProcess, records one marker in the initial startup sequence of a
 * SequenceLoggerImpl. setUp starts that sequence before each test. reportedMarkers then stops it,
 * which makes the logger hand one HoneyClientEvent to the reported list, and reads the "events"
 * param back from that event. The first test seeds an FQL answer and expects a finished marker
 * with a positive duration. The second seeds nothing and expects the failing call to leave a
 * cancelled marker.
 */
package com.facebook.pages.data.protocol.methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.pages.common.sequencelogger.PagesManagerStartupSequences;
import com.facebook.pages.common.sequencelogger.PagesManagerStartupSequencesHelper;
import com.facebook.pages.data.model.PagesManagerUriConfig;
import com.facebook.sequencelogger.SequenceLoggerImpl;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The URI config fetch, run by the app's method runner against the stand-in, times itself in the
 * pages manager startup sequence: its marker starts before the call and ends after the answer
 * (or is cancelled when the call fails).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FetchPagesManagerUriConfigMethodTest {
  /**
   * Name that the method's marker must carry in the reported events.
   */
  private static final String MARKER = "FetchUriConfigFqlApiMethod";

  private StandInServerProcess standIn;
  private SingleMethodRunnerImpl runner;
  private SequenceLoggerImpl sequenceLogger;
  /**
   * Filled by the logger through reported::add; reportedMarkers expects exactly one entry after
   * the sequence stops.
   */
  private final List<HoneyAnalyticsEvent> reported = new ArrayList<>();
  /**
   * Each read by the logger returns the current value and then adds one, so successive readings
   * are 1000, 1001 and so on, and any two readings differ without real time passing.
   */
  private long monotonicNow = 1000;
  private FetchPagesManagerUriConfigMethod method;

  @Before
  public void setUp() throws Exception {
    standIn = new StandInServerProcess();
    runner = standIn.newMethodRunner(new ObjectMapper());
    // The logger gets the counting clock, a second clock fixed at one value, and the reported list
    // as its sink for finished sequences.
    sequenceLogger = new SequenceLoggerImpl(() -> monotonicNow++, () -> 5_000_000L, reported::add);
    // Started before the method runs, so the marker the method records falls inside this sequence;
    // reportedMarkers is the only place that stops it.
    sequenceLogger.startSequence(PagesManagerStartupSequences.INITIAL_STARTUP_SEQUENCE);
    method = new FetchPagesManagerUriConfigMethod(
        new PagesManagerUriConfig(), new PagesManagerStartupSequencesHelper(sequenceLogger));
  }

  @After
  public void tearDown() {
    // Each test builds its own server process in setUp, so each one is stopped here.
    standIn.stop();
  }

  /**
   * Stopping the sequence is what produces the report. Exactly one event must arrive, and its
   * "events" param holds one JSON node per marker.
   */
  private JsonNode reportedMarkers() {
    sequenceLogger.stopSequence(PagesManagerStartupSequences.INITIAL_STARTUP_SEQUENCE);
    assertEquals(1, reported.size());
    return ((HoneyClientEvent) reported.get(0)).getParams().get("events");
  }

  @Test
  public void markerRunsFromBeforeTheCallToAfterTheAnswer() throws Exception {
    // Stores the answer the server gives to later requests on /fql.
    standIn.send("PUT", "/fql", "{\"data\":[{\"setting\":\"page_uri\",\"value\":\"fb://page\"}]}");

    runner.run(method, null);

    JsonNode markers = reportedMarkers();
    assertEquals(markers.toString(), 1, markers.size());
    assertEquals(MARKER, markers.get(0).get("name").asText());
    // path() returns a missing node whose asText is empty, so a marker with no "type" field passes
    // this check too.
    assertTrue(markers.toString(), !"cancelled_marker".equals(markers.get(0).path("type").asText()));
    // Positive because the marker's start and end come from two different readings of the counting
    // clock.
    assertTrue(markers.toString(), markers.get(0).get("duration").asLong() > 0);
  }

  @Test
  public void failedCallCancelsTheMarker() throws Exception {
    try {
      // The run must throw; fail is reached only if it returns normally, and that AssertionError
      // is caught by the same block below.
      runner.run(method, null);
      fail("nothing stored at fql: the stand-in answers 404");
    } catch (Exception expected) {
    }

    JsonNode markers = reportedMarkers();
    assertEquals(markers.toString(), 1, markers.size());
    assertEquals(MARKER, markers.get(0).get("name").asText());
    // Unlike the first test, get() is used here, so the "type" field must be present.
    assertEquals("cancelled_marker", markers.get(0).get("type").asText());
  }
}
