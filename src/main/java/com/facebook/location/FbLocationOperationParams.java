package com.facebook.location;

import com.google.common.base.Preconditions;

/**
 * What a single-location request ({@link FbLocationOperation}) will accept: the first location no
 * older than the age limit and no less accurate than the accuracy limit ends it; at the timeout it
 * ends with the last location seen. The other values filter the updates it sees.
 */
public class FbLocationOperationParams {
  public final FbLocationManagerParams.Priority priority;
  public final long timeoutMs;
  public final long acceptableAgeMs;
  public final float acceptableAccuracyMeters;
  public final long maxAgeMs;
  public final float maxAccuracyMeters;
  public final float minDistance;
  public final long minTimeDeltaMs;
  public final float accuracyImprovementFactor;

  private FbLocationOperationParams(Builder builder) {
    this.priority = builder.priority;
    this.timeoutMs = builder.timeoutMs;
    this.acceptableAgeMs = builder.acceptableAgeMs;
    this.acceptableAccuracyMeters = builder.acceptableAccuracyMeters;
    this.maxAgeMs = builder.maxAgeMs;
    this.maxAccuracyMeters = builder.maxAccuracyMeters;
    this.minDistance = builder.minDistance;
    this.minTimeDeltaMs = builder.minTimeDeltaMs;
    this.accuracyImprovementFactor = builder.accuracyImprovementFactor;
  }

  public static Builder newBuilder(FbLocationManagerParams.Priority priority) {
    return new Builder(priority);
  }

  public static class Builder {
    private final FbLocationManagerParams.Priority priority;
    private long timeoutMs = 30000L;
    private long acceptableAgeMs = 900000L;
    private float acceptableAccuracyMeters = 1000f;
    private long maxAgeMs = Long.MAX_VALUE;
    private float maxAccuracyMeters = Float.MAX_VALUE;
    private float minDistance;
    private long minTimeDeltaMs;
    private float accuracyImprovementFactor = 1f;

    Builder(FbLocationManagerParams.Priority priority) {
      this.priority = Preconditions.checkNotNull(priority);
    }

    public Builder setTimeoutMs(long timeoutMs) {
      this.timeoutMs = timeoutMs;
      return this;
    }

    public Builder setAgeLimitMs(long ageLimitMs) {
      this.acceptableAgeMs = ageLimitMs;
      return this;
    }

    public Builder setAccuracyLimitMeters(float accuracyLimitMeters) {
      this.acceptableAccuracyMeters = accuracyLimitMeters;
      return this;
    }

    public FbLocationOperationParams build() {
      return new FbLocationOperationParams(this);
    }
  }
}
