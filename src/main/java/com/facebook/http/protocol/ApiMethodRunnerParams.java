package com.facebook.http.protocol;

import com.facebook.http.common.FbHttpRequestCancelTrigger;
import com.facebook.http.common.retry.policy.FbHttpRetryPolicy;

/**
 * How a caller wants one API call run: its retry policy and a trigger to cancel it.
 */
public class ApiMethodRunnerParams {
  private FbHttpRetryPolicy retryPolicy;
  private FbHttpRequestCancelTrigger cancelTrigger;

  public FbHttpRetryPolicy getRetryPolicy() {
    return retryPolicy;
  }

  public void setRetryPolicy(FbHttpRetryPolicy retryPolicy) {
    this.retryPolicy = retryPolicy;
  }

  public FbHttpRequestCancelTrigger getCancelTrigger() {
    return cancelTrigger;
  }

  public void setCancelTrigger(FbHttpRequestCancelTrigger cancelTrigger) {
    this.cancelTrigger = cancelTrigger;
  }
}
