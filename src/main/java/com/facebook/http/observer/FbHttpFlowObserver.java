package com.facebook.http.observer;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;

/**
 * Told of each HTTP exchange the app's request processor finishes: the request (with its
 * friendly name), and either the response or the error, with what the exchange cost.
 */
public interface FbHttpFlowObserver {

  void onResponse(
      HttpUriRequest request, String requestName, HttpResponse response, HttpFlowStatistics flow);

  void onError(
      HttpUriRequest request, String requestName, IOException error, HttpFlowStatistics flow);
}
