package com.facebook.orca.contacts.analytics;

import android.os.SystemClock;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Follows one filter session of a contact list: from the first letter typed in its search box
 * (startSession) through the texts typed (addQuery) to a contact picked (endSession) or the
 * search given up (cancelSession). The end of a session is logged as one event with the
 * module, how it ended, the texts typed and how long it took.
 */
public class FilterSessionManager {
  static final String EVENT_NAME = "contact_filter_session";
  static final String PARAM_END = "end";
  static final String PARAM_RESULT_TYPE = "result_type";
  static final String PARAM_RESULT_INDEX = "result_index";
  static final String PARAM_QUERY_COUNT = "query_count";
  static final String PARAM_LAST_QUERY = "last_query";
  static final String PARAM_DURATION_MS = "duration_ms";

  private final AnalyticsLogger analyticsLogger;
  private final List<String> queries = Lists.newArrayList();
  @Nullable private AnalyticsTag module;
  private long startTimeMs;
  private boolean sessionActive;

  public FilterSessionManager(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public boolean isSessionActive() {
    return sessionActive;
  }

  /** Starts a session in the given module; a session under way is dropped unlogged. */
  public void startSession(AnalyticsTag module) {
    this.module = module;
    this.startTimeMs = SystemClock.elapsedRealtime();
    this.queries.clear();
    this.sessionActive = true;
  }

  public void addQuery(String query) {
    if (sessionActive) {
      queries.add(query);
    }
  }

  /** Ends the session with a pick: the kind of result and its place in the list. */
  public void endSession(String resultType, int resultIndex) {
    if (!sessionActive) {
      return;
    }
    HoneyClientEvent event = newSessionEvent("selected")
        .addParameter(PARAM_RESULT_TYPE, resultType)
        .addParameter(PARAM_RESULT_INDEX, resultIndex);
    finish(event);
  }

  /** Ends the session without a pick. */
  public void cancelSession() {
    if (!sessionActive) {
      return;
    }
    finish(newSessionEvent("cancelled"));
  }

  private HoneyClientEvent newSessionEvent(String end) {
    return new HoneyClientEvent(EVENT_NAME)
        .setAnalyticsTag(module)
        .addParameter(PARAM_END, end)
        .addParameter(PARAM_QUERY_COUNT, queries.size())
        .addParameter(PARAM_LAST_QUERY, queries.isEmpty() ? null : queries.get(queries.size() - 1))
        .addParameter(PARAM_DURATION_MS, SystemClock.elapsedRealtime() - startTimeMs);
  }

  private void finish(HoneyClientEvent event) {
    sessionActive = false;
    queries.clear();
    module = null;
    analyticsLogger.reportEvent(event);
  }
}
