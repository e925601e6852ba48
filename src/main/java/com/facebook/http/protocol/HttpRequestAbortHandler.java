package com.facebook.http.protocol;

import com.facebook.http.common.FbHttpRequestCancelTrigger;

/**
 * Lets its owner abort the request of the API call it was given to (ApiMethodRunnerParams).
 */
public class HttpRequestAbortHandler {
  private final FbHttpRequestCancelTrigger cancelTrigger = new FbHttpRequestCancelTrigger();

  public void abort() {
    cancelTrigger.cancel();
  }

  public boolean isAborted() {
    return cancelTrigger.isCancelled();
  }

  FbHttpRequestCancelTrigger getCancelTrigger() {
    return cancelTrigger;
  }
}
