/*
 * Reports failed HTTP exchanges as analytics events. As an HTTP flow observer, it gets onResponse
 * when a response arrived and onError when an IOException ended the exchange. Both callbacks build
 * the same base event through newEvent, with the request name, retry count and remote address,
 * then add the cause. Each event goes to the injected AnalyticsLogger.
 */
package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.http.observer.FbHttpFlowObserver;
import com.facebook.http.observer.HttpFlowStatistics;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Logs each HTTP exchange that failed: with an error before any response, or with an error
 * status (400 and up).
 */
public class AnalyticsHttpErrorReporter implements FbHttpFlowObserver {

  public static final String EVENT_NAME = "http_request_error";

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public AnalyticsHttpErrorReporter(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  @Override
  public void onResponse(
      HttpUriRequest request, String requestName, HttpResponse response, HttpFlowStatistics flow) {
    int statusCode = response.getStatusLine().getStatusCode();
    // Statuses below 400, such as 200 or a 302 redirect, are not logged; 400, 404 and 500 are.
    if (statusCode >= 400) {
      analyticsLogger.reportEvent(newEvent(requestName, flow)
          .addParameter("status_code", statusCode)
          .addParameter("reason", response.getStatusLine().getReasonPhrase()));
    }
  }

  @Override
  public void onError(
      HttpUriRequest request, String requestName, IOException error, HttpFlowStatistics flow) {
    // Every error callback is logged, with the exception's class name and message in place of a
    // status code and reason.
    analyticsLogger.reportEvent(newEvent(requestName, flow)
        .addParameter("exception", error.getClass().getName())
        .addParameter("message", error.getMessage()));
  }

  private static HoneyClientEvent newEvent(String requestName, HttpFlowStatistics flow) {
    return new HoneyClientEvent(EVENT_NAME)
        .addParameter("request_name", requestName)
        .addParameter("retries", flow.getRetries())
        .addParameter("remote_address", flow.getRemoteAddress());
  }
}
