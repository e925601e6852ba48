/*
 * Collects an ad feed unit's values in public mutable fields so that the model's builder
 * constructor can copy them. from(model) copies the current getter values, each setter replaces
 * one value and returns the same builder for chaining, and build creates the model and
 * post-processes it if the model supports that. There is no list field, so nothing is defaulted,
 * and every field may stay null.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLHoldoutAdFeedUnit. Only GraphQLHoldoutAdFeedUnit$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLHoldoutAdFeedUnit$Builder {
  @Nullable
  public String cacheId;

  @Nullable
  public String debugInfo;

  @Nullable
  public GraphQLTextWithEntities title;

  @Nullable
  public String tracking;

  @Nullable
  public GraphQLObjectType objectType;

  public GeneratedGraphQLHoldoutAdFeedUnit$Builder() {
    // Guava's checkState throws IllegalStateException right away if a different subclass is
    // constructed.
    Preconditions.checkState(this instanceof GraphQLHoldoutAdFeedUnit$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLHoldoutAdFeedUnit$Builder from(GraphQLHoldoutAdFeedUnit model) {
    GraphQLHoldoutAdFeedUnit$Builder builder = new GraphQLHoldoutAdFeedUnit$Builder();
    builder.cacheId = model.getCacheId();
    builder.debugInfo = model.getDebugInfo();
    builder.title = model.getTitle();
    builder.tracking = model.getTracking();
    builder.objectType = model.getObjectType();
    return builder;
  }

  public GraphQLHoldoutAdFeedUnit$Builder setCacheId(@Nullable String cacheId) {
    this.cacheId = cacheId;
    return (GraphQLHoldoutAdFeedUnit$Builder) this;
  }

  public GraphQLHoldoutAdFeedUnit$Builder setDebugInfo(@Nullable String debugInfo) {
    this.debugInfo = debugInfo;
    return (GraphQLHoldoutAdFeedUnit$Builder) this;
  }

  public GraphQLHoldoutAdFeedUnit$Builder setTitle(@Nullable GraphQLTextWithEntities title) {
    this.title = title;
    return (GraphQLHoldoutAdFeedUnit$Builder) this;
  }

  public GraphQLHoldoutAdFeedUnit$Builder setTracking(@Nullable String tracking) {
    this.tracking = tracking;
    return (GraphQLHoldoutAdFeedUnit$Builder) this;
  }

  public GraphQLHoldoutAdFeedUnit$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLHoldoutAdFeedUnit$Builder) this;
  }

  public GraphQLHoldoutAdFeedUnit build() {
    // A new model is made on every call, so later setter calls do not affect models already built.
    // The title object is still shared by reference.
    GraphQLHoldoutAdFeedUnit model = new GraphQLHoldoutAdFeedUnit((GraphQLHoldoutAdFeedUnit$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
