/*
 * Runs analytics service operations: handleOperation accepts only the flush type and throws
 * IllegalArgumentException for any other, and a flush hands the bundle's flush tag to the upload
 * handler.
 */
package com.facebook.analytics.service;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.Lazy;

public class AnalyticsServiceHandler implements BlueServiceHandler {

  /**
   * Resolved through Lazy, so the upload handler is not obtained until the first flush.
   */
  private final Lazy<HoneyAnalyticsUploadHandler> uploadHandler;

  public AnalyticsServiceHandler(
      Lazy<HoneyAnalyticsUploadHandler> uploadHandler) {
    this.uploadHandler = uploadHandler;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) {
    OperationType type = params.getType();
    if (AnalyticsOperationTypes.FLUSH.equals(type)) {
      return handleFlush(params);
    } else {
      throw new IllegalArgumentException("Unknown operation type: " + type);
    }
  }

  protected OperationResult handleFlush(OperationParams params) {
    // A bundle without this key yields a null tag.
    String flushTag = params.getBundle().getString("flush_tag");
    uploadHandler.get().upload(flushTag);

    return OperationResult.forSuccess();
  }
}
