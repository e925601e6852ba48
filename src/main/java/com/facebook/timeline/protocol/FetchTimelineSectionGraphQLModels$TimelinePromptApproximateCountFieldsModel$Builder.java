/*
 * Fluent builder: setCount returns the same builder so calls can chain, and build copies the
 * current count into a new model.
 */
package com.facebook.timeline.protocol;

/**
 * Builds a {@link FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel}; the
 * count starts at 0.
 */
public final class FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel$Builder {
  int count;

  /**
   * Accepts any int, negatives included; no range check is made.
   */
  public FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel$Builder setCount(int count) {
    this.count = count;
    return this;
  }

  /**
   * Each call creates a new model holding a copy of count, so a later setCount does not change
   * models already built.
   */
  public FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel build() {
    return new FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel(this);
  }
}
