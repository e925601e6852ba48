/*
 * Observes finished HTTP exchanges and reports each one to two sinks. The web request counters and
 * the network data logger each get the request name, a status and the bytes sent and received.
 * onResponse passes the response's status code; onError has no response, so it passes -1 in its
 * place. Byte totals add the header and body counts of the flow statistics.
 */
package com.facebook.analytics;

import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.http.observer.FbHttpFlowObserver;
import com.facebook.http.observer.HttpFlowStatistics;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Counts the requests and the bytes each way of every HTTP exchange in the web request counters,
 * and hands the exchange to the network data logger.
 */
public class AnalyticsHttpDataLogger implements FbHttpFlowObserver {

  private final WebRequestCounters webRequestCounters;
  private final NetworkDataLogger networkDataLogger;

  @Inject
  public AnalyticsHttpDataLogger(
      WebRequestCounters webRequestCounters, NetworkDataLogger networkDataLogger) {
    this.webRequestCounters = webRequestCounters;
    this.networkDataLogger = networkDataLogger;
  }

  @Override
  public void onResponse(
      HttpUriRequest request, String requestName, HttpResponse response, HttpFlowStatistics flow) {
    // The same status code and byte totals go to both sinks, so the counters and the log agree.
    int statusCode = response.getStatusLine().getStatusCode();
    webRequestCounters.recordRequest(requestName, statusCode, sentBytes(flow), receivedBytes(flow));
    networkDataLogger.logRequest(
        requestName, request.getMethod(), statusCode, sentBytes(flow), receivedBytes(flow));
  }

  @Override
  public void onError(
      HttpUriRequest request, String requestName, IOException error, HttpFlowStatistics flow) {
    webRequestCounters.recordRequest(requestName, -1, sentBytes(flow), receivedBytes(flow));
    networkDataLogger.logRequest(
        requestName, request.getMethod(), -1, sentBytes(flow), receivedBytes(flow));
  }

  private static long sentBytes(HttpFlowStatistics flow) {
    // E.g. 300 header bytes and 1200 body bytes count as 1500 sent.
    return flow.requestHeaderBytes.get() + flow.requestBodyBytes.get();
  }

  private static long receivedBytes(HttpFlowStatistics flow) {
    return flow.responseHeaderBytes.get() + flow.responseBodyBytes.get();
  }
}
