package com.facebook.backgroundtasks;

import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.FutureCallback;

/**
 * Turns the outcome of an operation into the BackgroundResult future that a task returns: it is
 * both the operation's callback and the task's future. A failure is logged and completes the
 * future with an unsuccessful result.
 */
public class SimpleBackgroundResultFutureCallback extends AbstractFuture<BackgroundResult>
    implements FutureCallback<OperationResult> {

  private final Class<?> logTag;

  public SimpleBackgroundResultFutureCallback(Class<?> logTag) {
    this.logTag = logTag;
  }

  @Override
  public void onSuccess(OperationResult result) {
    set(new BackgroundResult(result == null || result.isSuccess()));
  }

  @Override
  public void onFailure(Throwable t) {
    BLog.warn(logTag, "Background task failed", t);
    set(new BackgroundResult(false));
  }
}
