/*
 * A mutable builder for the overall star rating model: set its fields one by one or take them from
 * an existing model with from, then call build. The model's constructor reads these public fields
 * directly. Fields left unset keep Java defaults: a null histogram, a zero count and scale, and
 * 0.0 for value_2.
 */
package com.facebook.reviews.protocol.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class PageReviewsFragmentsModels$PageOverallStarRatingModel$Builder {
  @Nullable
  public ImmutableList<PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel> histogram;
  public int ratingCount;
  public int scale;
  public double value_2;

  /**
   * Copies every field of the given model, so the setters called after it change only theirs.
   */
  public PageReviewsFragmentsModels$PageOverallStarRatingModel$Builder from(
      PageReviewsFragmentsModels$PageOverallStarRatingModel model) {
    // The histogram list reference itself is taken, not a new list of its items.
    this.histogram = model.getHistogram();
    this.ratingCount = model.getRatingCount();
    this.scale = model.getScale();
    this.value_2 = model.getValue_2();
    return this;
  }

  public PageReviewsFragmentsModels$PageOverallStarRatingModel$Builder setHistogram(@Nullable ImmutableList<PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel> histogram) {
    this.histogram = histogram;
    return this;
  }

  public PageReviewsFragmentsModels$PageOverallStarRatingModel$Builder setRatingCount(int ratingCount) {
    this.ratingCount = ratingCount;
    return this;
  }

  public PageReviewsFragmentsModels$PageOverallStarRatingModel$Builder setScale(int scale) {
    this.scale = scale;
    return this;
  }

  public PageReviewsFragmentsModels$PageOverallStarRatingModel$Builder setValue_2(double value_2) {
    this.value_2 = value_2;
    return this;
  }

  /**
   * Each call makes a new model from the current field values, so the builder can be changed and
   * built again.
   */
  public PageReviewsFragmentsModels$PageOverallStarRatingModel build() {
    return new PageReviewsFragmentsModels$PageOverallStarRatingModel(this);
  }
}
