/*
 * Collects the four values of a GraphQLRating in public fields. They are either set one at a time
 * through chaining setters or copied from an existing model by from, and build hands the builder
 * to the GraphQLRating constructor.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.collect.ImmutableList;
import java.util.Map;

/**
 * Mutable builder of GraphQLRating; build() makes the model from the values set.
 */
public class GraphQLRating$Builder {
  /**
   * Unset fields keep Java defaults: histogram stays null, the ints are 0, and value is 0.0.
   */
  public ImmutableList<GraphQLHistogramBucket> histogram;
  public int ratingCount;
  public int scale;
  public double value;

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLRating$Builder from(GraphQLRating model) {
    GraphQLRating$Builder builder = new GraphQLRating$Builder();
    builder.histogram = model.getHistogram();
    builder.ratingCount = model.getRatingCount();
    builder.scale = model.getScale();
    builder.value = model.getValue();
    return builder;
  }

  public GraphQLRating$Builder setHistogram(ImmutableList<GraphQLHistogramBucket> histogram) {
    this.histogram = histogram;
    return this;
  }

  public GraphQLRating$Builder setRatingCount(int ratingCount) {
    this.ratingCount = ratingCount;
    return this;
  }

  public GraphQLRating$Builder setScale(int scale) {
    this.scale = scale;
    return this;
  }

  public GraphQLRating$Builder setValue(double value) {
    this.value = value;
    return this;
  }

  /**
   * Each call passes this builder to a new GraphQLRating constructor, so repeated calls give
   * separate models.
   */
  public GraphQLRating build() {
    return new GraphQLRating(this);
  }
}
