package com.facebook.http.protocol;

import com.facebook.http.common.FbHttpRequestCancelTrigger;
import com.facebook.http.common.retry.policy.FbHttpRetryPolicy;

/**
 * How a caller wants one API call run: its retry policy, a trigger to cancel it, and who is
 * told of the upload's progress.
 */
public class ApiMethodRunnerParams {
  private FbHttpRetryPolicy retryPolicy;
  private FbHttpRequestCancelTrigger cancelTrigger;
  private ApiMethodProgressListener progressListener;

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

  /** The handler's abort() cancels the call. */
  public void setAbortHandler(HttpRequestAbortHandler abortHandler) {
    this.cancelTrigger = abortHandler.getCancelTrigger();
  }

  public ApiMethodProgressListener getProgressListener() {
    return progressListener;
  }

  public void setProgressListener(ApiMethodProgressListener progressListener) {
    this.progressListener = progressListener;
  }
}
