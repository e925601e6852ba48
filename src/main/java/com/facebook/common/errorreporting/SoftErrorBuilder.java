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
