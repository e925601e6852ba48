package com.facebook.common.errorreporting;

import javax.annotation.Nullable;

/**
 * Adds a piece of data to each error report, computed when the report is made.
 */
public interface FbCustomReportDataSupplier {
  /**
   * The data for a report of the given exception (null for a report without one), or null to add
   * nothing.
   */
  @Nullable
  String getCustomData(@Nullable Throwable exception);
}
