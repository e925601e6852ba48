/*
 * Observes HTTP flows and logs one event per exchange for requests whose URI path starts with the
 * static map API path. Each event carries the status code, response body size and raw query. The
 * response and error callbacks both go through log. log checks the path first, then the gatekeeper
 * TriState, treating an unset value as off.
 */
package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.module.IsGoogleStaticMapLoggingEnabled;
import com.facebook.common.util.TriState;
import com.facebook.http.observer.FbHttpFlowObserver;
import com.facebook.http.observer.HttpFlowStatistics;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;
import java.net.URI;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Logs each request for a static map image, while its gatekeeper is on.
 */
public class GoogleStaticMapFlowLogger implements FbHttpFlowObserver {

  public static final String EVENT_NAME = "google_static_map_request";
  private static final String STATIC_MAP_PATH = "/maps/api/staticmap";

  private final AnalyticsLogger analyticsLogger;
  private final Provider<TriState> isEnabled;

  @Inject
  public GoogleStaticMapFlowLogger(
      AnalyticsLogger analyticsLogger,
      @IsGoogleStaticMapLoggingEnabled Provider<TriState> isEnabled) {
    this.analyticsLogger = analyticsLogger;
    this.isEnabled = isEnabled;
  }

  @Override
  public void onResponse(
      HttpUriRequest request, String requestName, HttpResponse response, HttpFlowStatistics flow) {
    log(request, response.getStatusLine().getStatusCode(), flow);
  }

  @Override
  public void onError(
      HttpUriRequest request, String requestName, IOException error, HttpFlowStatistics flow) {
    // An error has no response, so -1 is logged as the status code.
    log(request, -1, flow);
  }

  static boolean isStaticMapRequest(HttpUriRequest request) {
    URI uri = request.getURI();
    // A URI without a path, such as an opaque URI, is not treated as a map request.
    return uri != null && uri.getPath() != null && uri.getPath().startsWith(STATIC_MAP_PATH);
  }

  private void log(HttpUriRequest request, int statusCode, HttpFlowStatistics flow) {
    // The gatekeeper is read on every exchange, so turning it on or off takes effect from the next
    // request.
    if (!isStaticMapRequest(request) || !isEnabled.get().asBoolean(false)) {
      return;
    }
    analyticsLogger.reportEvent(new HoneyClientEvent(EVENT_NAME)
        .addParameter("status_code", statusCode)
        .addParameter("response_bytes", flow.responseBodyBytes.get())
        .addParameter("query", request.getURI().getRawQuery()));
  }
}
