/*
 * Plain mutable holder for status, stop time and targeting description, which build() passes whole
 * to the model's constructor. from() seeds it from an existing model so a copy can be altered and
 * rebuilt, and each setter returns the builder so calls can be chained.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import java.util.Map;

/**
 * Mutable builder of GraphQLPagePostPromotionInfo; build() makes the model from the values set.
 */
public class GraphQLPagePostPromotionInfo$Builder {
  public GraphQLBoostedPostStatus status;
  /**
   * Primitive, so it stays 0 when never set, while status and targetingDescription stay null.
   */
  public long stopTime;
  public GraphQLPromotionInfoTargetingDescriptionConnection targetingDescription;

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPagePostPromotionInfo$Builder from(GraphQLPagePostPromotionInfo model) {
    // A null model throws NullPointerException at the first getter call.
    GraphQLPagePostPromotionInfo$Builder builder = new GraphQLPagePostPromotionInfo$Builder();
    builder.status = model.getStatus();
    builder.stopTime = model.getStopTime();
    builder.targetingDescription = model.getTargetingDescription();
    return builder;
  }

  public GraphQLPagePostPromotionInfo$Builder setStatus(GraphQLBoostedPostStatus status) {
    this.status = status;
    return this;
  }

  public GraphQLPagePostPromotionInfo$Builder setStopTime(long stopTime) {
    this.stopTime = stopTime;
    return this;
  }

  public GraphQLPagePostPromotionInfo$Builder setTargetingDescription(GraphQLPromotionInfoTargetingDescriptionConnection targetingDescription) {
    this.targetingDescription = targetingDescription;
    return this;
  }

  /**
   * Each call constructs a new model from the builder's current field values.
   */
  public GraphQLPagePostPromotionInfo build() {
    return new GraphQLPagePostPromotionInfo(this);
  }
}
