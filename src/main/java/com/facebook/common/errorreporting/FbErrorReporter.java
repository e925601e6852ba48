package com.facebook.common.errorreporting;

import javax.annotation.Nullable;

/**
 * Reports errors that the app survives: each report has a category and a message, and may carry
 * a cause. Reports also carry the custom data that was put or that the suppliers give.
 */
public interface FbErrorReporter {
  void softReport(String category, String message);

  void softReport(String category, String message, @Nullable Throwable cause);

  void softReport(String category, Throwable cause);

  void softReport(SoftError error);

  void reportError(String category, String message);

  void reportError(String category, String message, @Nullable Throwable cause);

  void reportError(String category, Throwable cause);

  void reportSoftError(String category, String message);

  void reportSoftError(Class<?> category, String message);

  void reportSoftError(SoftError error);

  /**
   * Logs an exception the app handled, under a category (a soft report of the cause).
   */
  void logException(String category, Throwable cause);

  /**
   * Every later report carries this key and value, until it is removed.
   */
  void putCustomData(String key, @Nullable String value);

  void removeCustomData(String key);

  /**
   * Every later report carries the data the supplier gives for it, under this key.
   */
  void addCustomDataSupplier(String key, FbCustomReportDataSupplier supplier);

  void removeCustomDataSupplier(String key);
}
