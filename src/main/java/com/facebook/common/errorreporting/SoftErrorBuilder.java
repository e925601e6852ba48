package com.facebook.common.errorreporting;

import javax.annotation.Nullable;

/**
 * Builds a {@link SoftError}; start with {@link SoftError#newBuilder}.
 */
public class SoftErrorBuilder {
  String mCategory;
  String mMessage;
  @Nullable Throwable mCause;
  boolean mFailHarder;
  int mSampleRate = 1;

  SoftErrorBuilder() {
  }

  public SoftErrorBuilder setCategory(String category) {
    this.mCategory = category;
    return this;
  }

  public SoftErrorBuilder setMessage(String message) {
    this.mMessage = message;
    return this;
  }

  public SoftErrorBuilder setCause(@Nullable Throwable cause) {
    this.mCause = cause;
    return this;
  }

  public SoftErrorBuilder setFailHarder(boolean failHarder) {
    this.mFailHarder = failHarder;
    return this;
  }

  /** Report one in this many occurrences; 1 (the default) reports each. */
  public SoftErrorBuilder setSampleRate(int sampleRate) {
    this.mSampleRate = sampleRate;
    return this;
  }

  /**
   * Fills what was not set: an empty category or message becomes "unknown".
   */
  public SoftErrorBuilder applyDefaults() {
    if (mCategory == null || mCategory.length() == 0) {
      mCategory = "unknown";
    }
    if (mMessage == null) {
      mMessage = "unknown";
    }
    return this;
  }

  public SoftError build() {
    applyDefaults();
    return new SoftError(this);
  }
}
