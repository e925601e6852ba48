package com.facebook.http.protocol;

import com.facebook.http.common.FbHttpRequestCancelTrigger;
import com.facebook.http.common.retry.policy.FbHttpRetryPolicy;

/**
 * How a caller wants one API call run: its retry policy, a trigger to cancel it, and who is
 * told of the upload's progress. Disabled params (setEnabled(false)) hand the runner none of
 * these: the call runs as if no params were given.
 */
public class ApiMethodRunnerParams {
  private FbHttpRetryPolicy retryPolicy;
  private FbHttpRequestCancelTrigger cancelTrigger;
  private ApiMethodProgressListener progressListener;
  private boolean enabled = true;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public FbHttpRetryPolicy getRetryPolicy() {
    return enabled ? retryPolicy : null;
  }

  public void setRetryPolicy(FbHttpRetryPolicy retryPolicy) {
    this.retryPolicy = retryPolicy;
  }

  public FbHttpRequestCancelTrigger getCancelTrigger() {
    return enabled ? cancelTrigger : null;
  }

  public void setCancelTrigger(FbHttpRequestCancelTrigger cancelTrigger) {
    this.cancelTrigger = cancelTrigger;
  }

  /** The handler's abort() cancels the call. */
  public void setAbortHandler(HttpRequestAbortHandler abortHandler) {
    this.cancelTrigger = abortHandler.getCancelTrigger();
  }

  public ApiMethodProgressListener getProgressListener() {
    return enabled ? progressListener : null;
  }

  public void setProgressListener(ApiMethodProgressListener progressListener) {
    this.progressListener = progressListener;
  }
}
