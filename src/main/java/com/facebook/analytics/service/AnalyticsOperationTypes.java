package com.facebook.analytics.service;

import com.facebook.fbservice.service.OperationType;

/**
 * The operations of the analytics queue.
 */
public final class AnalyticsOperationTypes {

  /** Uploads the stored events; its bundle's "flush_tag" says what asked for it. */
  public static final OperationType FLUSH = new OperationType("analytics_flush");

  private AnalyticsOperationTypes() {
  }
}
