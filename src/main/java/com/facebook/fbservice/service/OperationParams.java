package com.facebook.fbservice.service;

import android.os.Bundle;

import com.facebook.common.callercontext.CallerContext;

/**
 * What a handler is given: the operation's type, the bundle its caller filled, who called, and
 * where to report progress.
 */
public class OperationParams {
  private final OperationType type;
  private final Bundle bundle;
  private final CallerContext callerContext;
  private final BlueServiceProgressCallback progressCallback;

  public OperationParams(OperationType type, Bundle bundle) {
    this(type, bundle, null, null);
  }

  public OperationParams(
      OperationType type,
      Bundle bundle,
      CallerContext callerContext,
      BlueServiceProgressCallback progressCallback) {
    this.type = type;
    this.bundle = bundle != null ? bundle : new Bundle();
    this.callerContext = callerContext;
    this.progressCallback = progressCallback;
  }

  public OperationType getType() {
    return type;
  }

  public Bundle getBundle() {
    return bundle;
  }

  public CallerContext getCallerContext() {
    return callerContext;
  }

  public BlueServiceProgressCallback getProgressCallback() {
    return progressCallback;
  }

  /** Passes a handler's partial result to the caller, if it listens. */
  public void reportProgress(OperationResult result) {
    if (progressCallback != null) {
      progressCallback.onOperationProgress(result);
    }
  }

  /** The same operation, with each progress result first passed through the given step. */
  public OperationParams withChainedCallback(
      BlueServiceChainedProgressCallback.ChainedProgressCallback chained) {
    return new OperationParams(
        type,
        bundle,
        callerContext,
        new BlueServiceChainedProgressCallback(chained, progressCallback));
  }

  @Override
  public String toString() {
    return "OperationParams{" + type + ", " + bundle + "}";
  }
}
