package com.facebook.http.common;

import org.apache.http.client.methods.HttpUriRequest;

import javax.inject.Inject;

/**
 * Where the state of the HTTP request flow is kept; one per injector. Its filters may rewrite a
 * request before it is sent.
 */
public class RequestFlowStateController {
  @Inject
  public RequestFlowStateController() {
  }

  /**
   * Rewrites an image request's URL for the image quality the connection allows, in place.
   */
  public interface ImageQualityURLFilter {
    void filterRequest(HttpUriRequest request);
  }
}
