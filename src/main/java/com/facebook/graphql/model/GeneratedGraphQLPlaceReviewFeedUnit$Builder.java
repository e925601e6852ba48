/*
 * Mutable, chainable holder for the five values of a GraphQLPlaceReviewFeedUnit: cacheId,
 * debugInfo, title, tracking and objectType. from copies a model's current getter values into a
 * new builder. Each setter assigns one field and returns the builder, so calls can be chained.
 * build hands the builder to the model's builder constructor, then calls postProcess when the
 * model implements Postprocessable. Every field may be left null.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPlaceReviewFeedUnit. Only GraphQLPlaceReviewFeedUnit$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPlaceReviewFeedUnit$Builder {
  @Nullable
  public String cacheId;

  @Nullable
  public String debugInfo;

  @Nullable
  public GraphQLTextWithEntities title;

  @Nullable
  public String tracking;

  /**
   * Carries the __type__ value; when from is used, it comes from the source model's getObjectType.
   */
  @Nullable
  public GraphQLObjectType objectType;

  public GeneratedGraphQLPlaceReviewFeedUnit$Builder() {
    // Creating any other subclass fails here with IllegalStateException, which keeps the downcasts
    // in the setters and in build from throwing ClassCastException.
    Preconditions.checkState(this instanceof GraphQLPlaceReviewFeedUnit$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPlaceReviewFeedUnit$Builder from(GraphQLPlaceReviewFeedUnit model) {
    GraphQLPlaceReviewFeedUnit$Builder builder = new GraphQLPlaceReviewFeedUnit$Builder();
    builder.cacheId = model.getCacheId();
    builder.debugInfo = model.getDebugInfo();
    builder.title = model.getTitle();
    builder.tracking = model.getTracking();
    builder.objectType = model.getObjectType();
    return builder;
  }

  public GraphQLPlaceReviewFeedUnit$Builder setCacheId(@Nullable String cacheId) {
    this.cacheId = cacheId;
    return (GraphQLPlaceReviewFeedUnit$Builder) this;
  }

  public GraphQLPlaceReviewFeedUnit$Builder setDebugInfo(@Nullable String debugInfo) {
    this.debugInfo = debugInfo;
    return (GraphQLPlaceReviewFeedUnit$Builder) this;
  }

  public GraphQLPlaceReviewFeedUnit$Builder setTitle(@Nullable GraphQLTextWithEntities title) {
    this.title = title;
    return (GraphQLPlaceReviewFeedUnit$Builder) this;
  }

  public GraphQLPlaceReviewFeedUnit$Builder setTracking(@Nullable String tracking) {
    this.tracking = tracking;
    return (GraphQLPlaceReviewFeedUnit$Builder) this;
  }

  public GraphQLPlaceReviewFeedUnit$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLPlaceReviewFeedUnit$Builder) this;
  }

  public GraphQLPlaceReviewFeedUnit build() {
    GraphQLPlaceReviewFeedUnit model = new GraphQLPlaceReviewFeedUnit((GraphQLPlaceReviewFeedUnit$Builder) this);
    // postProcess runs only after all five fields have been copied into the model.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
