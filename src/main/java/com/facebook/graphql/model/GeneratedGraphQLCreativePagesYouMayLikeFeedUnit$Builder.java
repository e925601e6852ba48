/*
 * Collects values for a GraphQLCreativePagesYouMayLikeFeedUnit one setter at a time or all at once
 * from an existing model through from. build then passes the builder itself to the model's builder
 * constructor, which copies every field reference. Setters return the builder for chaining, and
 * the fields are public, so callers may also assign them directly. The builder keeps its values
 * after build, so a second build call yields another model that refers to the same list and child
 * objects.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLCreativePagesYouMayLikeFeedUnit. Only GraphQLCreativePagesYouMayLikeFeedUnit$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLCreativePagesYouMayLikeFeedUnit$Builder {
  @Nullable
  public String cacheId;

  @Nullable
  public String debugInfo;

  @Nullable
  public ImmutableList<GraphQLCreativePagesYouMayLikeFeedUnitItem> suggestedPageItems;

  @Nullable
  public GraphQLTextWithEntities title;

  @Nullable
  public String tracking;

  @Nullable
  public String hideableToken;

  @Nullable
  public GraphQLObjectType objectType;

  public GeneratedGraphQLCreativePagesYouMayLikeFeedUnit$Builder() {
    // Constructing anything that is not a GraphQLCreativePagesYouMayLikeFeedUnit$Builder fails
    // here with Guava's IllegalStateException.
    Preconditions.checkState(this instanceof GraphQLCreativePagesYouMayLikeFeedUnit$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLCreativePagesYouMayLikeFeedUnit$Builder from(GraphQLCreativePagesYouMayLikeFeedUnit model) {
    GraphQLCreativePagesYouMayLikeFeedUnit$Builder builder = new GraphQLCreativePagesYouMayLikeFeedUnit$Builder();
    builder.cacheId = model.getCacheId();
    builder.debugInfo = model.getDebugInfo();
    builder.suggestedPageItems = model.getSuggestedPageItems();
    builder.title = model.getTitle();
    builder.tracking = model.getTracking();
    // objectType and hideableToken are copied in the opposite order to their declarations; each
    // line is a plain assignment, so the order has no effect.
    builder.objectType = model.getObjectType();
    builder.hideableToken = model.getHideableToken();
    return builder;
  }

  public GraphQLCreativePagesYouMayLikeFeedUnit$Builder setCacheId(@Nullable String cacheId) {
    this.cacheId = cacheId;
    return (GraphQLCreativePagesYouMayLikeFeedUnit$Builder) this;
  }

  public GraphQLCreativePagesYouMayLikeFeedUnit$Builder setDebugInfo(@Nullable String debugInfo) {
    this.debugInfo = debugInfo;
    return (GraphQLCreativePagesYouMayLikeFeedUnit$Builder) this;
  }

  /**
   * A null list stays null here; the model's builder constructor turns it into an empty list when
   * build runs.
   */
  public GraphQLCreativePagesYouMayLikeFeedUnit$Builder setSuggestedPageItems(@Nullable ImmutableList<GraphQLCreativePagesYouMayLikeFeedUnitItem> suggestedPageItems) {
    this.suggestedPageItems = suggestedPageItems;
    return (GraphQLCreativePagesYouMayLikeFeedUnit$Builder) this;
  }

  public GraphQLCreativePagesYouMayLikeFeedUnit$Builder setTitle(@Nullable GraphQLTextWithEntities title) {
    this.title = title;
    return (GraphQLCreativePagesYouMayLikeFeedUnit$Builder) this;
  }

  public GraphQLCreativePagesYouMayLikeFeedUnit$Builder setTracking(@Nullable String tracking) {
    this.tracking = tracking;
    return (GraphQLCreativePagesYouMayLikeFeedUnit$Builder) this;
  }

  public GraphQLCreativePagesYouMayLikeFeedUnit$Builder setHideableToken(@Nullable String hideableToken) {
    this.hideableToken = hideableToken;
    return (GraphQLCreativePagesYouMayLikeFeedUnit$Builder) this;
  }

  public GraphQLCreativePagesYouMayLikeFeedUnit$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLCreativePagesYouMayLikeFeedUnit$Builder) this;
  }

  /**
   * Each call creates a new model. postProcess runs only when the concrete model class implements
   * Postprocessable, after every field has been copied, so it sees the final values.
   */
  public GraphQLCreativePagesYouMayLikeFeedUnit build() {
    GraphQLCreativePagesYouMayLikeFeedUnit model = new GraphQLCreativePagesYouMayLikeFeedUnit((GraphQLCreativePagesYouMayLikeFeedUnit$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
