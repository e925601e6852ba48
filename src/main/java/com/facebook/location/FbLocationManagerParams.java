/*
 * Carries a location request's settings as final fields, built through Builder: newBuilder fixes
 * the priority, chained setters fill the rest and build copies the builder's current values. The
 * three limits stay absent until their setter is called; the other numbers default to 0, except
 * accuracyImprovementFactor, which defaults to 1.
 */
package com.facebook.location;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

/**
 * What a location request wants: how much power to spend, when to give up, and which updates
 * count (the filters of {@link BaseFbLocationManager}).
 */
public class FbLocationManagerParams {
  public enum Priority {
    HIGH_ACCURACY,
    BALANCED_POWER_AND_ACCURACY,
  }

  public final Priority priority;
  /**
   * Absent means no limit was set; the builder has no way to clear a limit once it is set.
   */
  public final Optional<Long> timeoutMs;
  public final Optional<Long> maxAgeMs;
  public final Optional<Float> maxAccuracyMeters;
  public final float minDistance;
  public final float minRelativeDistance;
  public final long minTimeDeltaMs;
  public final float accuracyImprovementFactor;

  /**
   * Values are copied at build time, so setter calls made after build() don't change an object
   * already built, and one builder can build several.
   */
  private FbLocationManagerParams(Builder builder) {
    this.priority = builder.priority;
    this.timeoutMs = builder.timeoutMs;
    this.maxAgeMs = builder.maxAgeMs;
    this.maxAccuracyMeters = builder.maxAccuracyMeters;
    this.minDistance = builder.minDistance;
    this.minRelativeDistance = builder.minRelativeDistance;
    this.minTimeDeltaMs = builder.minTimeDeltaMs;
    this.accuracyImprovementFactor = builder.accuracyImprovementFactor;
  }

  public static Builder newBuilder(Priority priority) {
    return new Builder(priority);
  }

  public static class Builder {
    private final Priority priority;
    private Optional<Long> timeoutMs = Optional.absent();
    private Optional<Long> maxAgeMs = Optional.absent();
    private Optional<Float> maxAccuracyMeters = Optional.absent();
    private float minDistance;
    private float minRelativeDistance;
    private long minTimeDeltaMs;
    /**
     * Starts at 1, where the other float settings start at 0.
     */
    private float accuracyImprovementFactor = 1f;

    Builder(Priority priority) {
      // A null priority fails here with a NullPointerException, before any setter runs.
      this.priority = Preconditions.checkNotNull(priority);
    }

    /**
     * No setter checks its value: negative or zero inputs are stored as given.
     */
    public Builder setTimeoutMs(long timeoutMs) {
      this.timeoutMs = Optional.of(timeoutMs);
      return this;
    }

    public Builder setMaxAgeMs(long maxAgeMs) {
      this.maxAgeMs = Optional.of(maxAgeMs);
      return this;
    }

    public Builder setMaxAccuracyMeters(float maxAccuracyMeters) {
      this.maxAccuracyMeters = Optional.of(maxAccuracyMeters);
      return this;
    }

    public Builder setMinDistance(float minDistance) {
      this.minDistance = minDistance;
      return this;
    }

    public Builder setMinRelativeDistance(float minRelativeDistance) {
      this.minRelativeDistance = minRelativeDistance;
      return this;
    }

    public Builder setMinTimeDeltaMs(long minTimeDeltaMs) {
      this.minTimeDeltaMs = minTimeDeltaMs;
      return this;
    }

    public Builder setAccuracyImprovementFactor(float accuracyImprovementFactor) {
      this.accuracyImprovementFactor = accuracyImprovementFactor;
      return this;
    }

    public FbLocationManagerParams build() {
      return new FbLocationManagerParams(this);
    }
  }
}
