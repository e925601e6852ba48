/*
 * Ties the markers of one session together. It draws a session UUID and makes one sampling
 * decision at construction, then stamps both on every MarkerConfig it creates, along with an
 * optional parent session id. Because of this, the markers of a session are either all sampled or
 * all dropped.
 */
package com.facebook.performancelogger;

import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.google.common.collect.Maps;

import java.util.Map;

public class SequenceTrackingLoggerHelper {
  private final PerformanceLogger logger;
  private final String sessionId;
  private final boolean sampled;
  private final String parentSessionId;

  public SequenceTrackingLoggerHelper(PerformanceLogger logger, double weight) {
    // A weight of 0 never samples, a weight of 1 always samples, and a weight of 0.1 samples about
    // one session in ten. No parent session is set.
    this(logger, Math.random() < weight, null);
  }

  public SequenceTrackingLoggerHelper(PerformanceLogger logger, boolean sampled,
      String parentSessionId) {
    this.logger = logger;
    this.sampled = sampled;
    // Called from the constructor, so an override runs before the fields of any subclass are
    // initialized.
    this.sessionId = generateSessionId();
    this.parentSessionId = parentSessionId;
  }

  protected String generateSessionId() {
    return SafeUUIDGenerator.generateUuid().toString();
  }

  public String getSessionId() {
    return sessionId;
  }

  public boolean isSampled() {
    return sampled;
  }

  public PerformanceLogger getLogger() {
    return logger;
  }

  public MarkerConfig createMarkerConfig(String markerName) {
    MarkerConfig markerConfig = new MarkerConfig(markerName);
    markerConfig.setScenario(sessionId);
    // A weight of 1 always samples and a weight of 0 never does, so each marker repeats the
    // session's decision instead of drawing again.
    markerConfig.applySampling(isSampled() ? 1 : 0);
    Map<String, String> extras = Maps.newHashMap();
    extras.put("session_id", sessionId);
    // The parent_session_id key is left out of extras for a top-level session.
    if (parentSessionId != null) {
      extras.put("parent_session_id", parentSessionId);
    }
    markerConfig.setExtras(extras);
    return markerConfig;
  }
}
