package com.facebook.http.engine;

import com.facebook.http.observer.HttpFlowStatistics;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

/**
 * Sends an HTTP request over one network stack and gives back its response.
 */
public interface HttpRequestExecutor {
  HttpResponse perform(HttpUriRequest request, HttpContext context, HttpFlowStatistics flow)
      throws IOException;

  /** Drops pooled connections, e.g. after the network changed. */
  void reset();

  String getName();
}
