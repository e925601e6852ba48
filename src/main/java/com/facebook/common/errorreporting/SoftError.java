package com.facebook.common.errorreporting;

import javax.annotation.Nullable;

/**
 * An error that the app recovers from but reports: a category, a message and an optional cause.
 */
public class SoftError {
  private final String mCategory;
  private final String mMessage;
  @Nullable private final Throwable mCause;
  private final boolean mFailHarder;
  private final int mSampleRate;

  SoftError(SoftErrorBuilder builder) {
    this.mCategory = builder.mCategory;
    this.mMessage = builder.mMessage;
    this.mCause = builder.mCause;
    this.mFailHarder = builder.mFailHarder;
    this.mSampleRate = builder.mSampleRate;
  }

  public static SoftErrorBuilder newBuilder(String category, String message) {
    return new SoftErrorBuilder().setCategory(category).setMessage(message);
  }

  public static SoftError create(String category, String message) {
    return newBuilder(category, message).build();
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

  /**
   * True when the error should fail loudly (throw) in builds that allow it.
   */
  public boolean isFailHarder() {
    return mFailHarder;
  }

  /** One in this many occurrences is reported; 1 reports each. */
  public int getSampleRate() {
    return mSampleRate;
  }

  @Override
  public String toString() {
    return mCategory + ": " + mMessage + (mCause != null ? " (" + mCause + ")" : "");
  }
}
