/*
 * Holds one finished report as an immutable value. record in FbErrorReporterImpl builds it from
 * the category, message, cause, soft flag, creation time and the custom data gathered at that
 * moment. The reporter's recent-report list and its log line read it back through the getters.
 */
package com.facebook.common.errorreporting;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * One report as {@link FbErrorReporterImpl} made it: what was reported, when, and the custom data
 * that went with it.
 */
public class ErrorReport {
  private final String mCategory;
  private final String mMessage;
  @Nullable private final Throwable mCause;
  private final boolean mSoft;
  /**
   * Wall-clock milliseconds from System.currentTimeMillis, taken when the report is recorded.
   */
  private final long mTimeMs;
  private final ImmutableMap<String, String> mCustomData;

  ErrorReport(
      String category,
      String message,
      @Nullable Throwable cause,
      boolean soft,
      long timeMs,
      ImmutableMap<String, String> customData) {
    this.mCategory = category;
    this.mMessage = message;
    this.mCause = cause;
    this.mSoft = soft;
    this.mTimeMs = timeMs;
    this.mCustomData = customData;
  }

  public String getCategory() {
    return mCategory;
  }

  public String getMessage() {
    return mMessage;
  }

  @Nullable
  public Throwable getCause() {
    return mCause;
  }

  public boolean isSoft() {
    return mSoft;
  }

  public long getTimeMs() {
    return mTimeMs;
  }

  public ImmutableMap<String, String> getCustomData() {
    return mCustomData;
  }

  @Override
  public String toString() {
    // Short form without cause or custom data, for example "net: timeout".
    return mCategory + ": " + mMessage;
  }
}
