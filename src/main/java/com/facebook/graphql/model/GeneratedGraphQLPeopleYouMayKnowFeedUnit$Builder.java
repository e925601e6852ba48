/*
 * Collects a GraphQLPeopleYouMayKnowFeedUnit's six values in public fields that start null. They
 * are filled one at a time through chained setters, or all at once from an existing unit through
 * from. build then passes this builder to the model's constructor and runs postProcess when the
 * result is Postprocessable. Setters do no checks, so any value, null included, reaches the model.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPeopleYouMayKnowFeedUnit. Only GraphQLPeopleYouMayKnowFeedUnit$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPeopleYouMayKnowFeedUnit$Builder {
  @Nullable
  public String cacheId;

  @Nullable
  public String debugInfo;

  @Nullable
  public ImmutableList<GraphQLPeopleYouMayKnowFeedUnitItem> items;

  @Nullable
  public GraphQLTextWithEntities title;

  @Nullable
  public String tracking;

  @Nullable
  public GraphQLObjectType objectType;

  public GeneratedGraphQLPeopleYouMayKnowFeedUnit$Builder() {
    Preconditions.checkState(this instanceof GraphQLPeopleYouMayKnowFeedUnit$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPeopleYouMayKnowFeedUnit$Builder from(GraphQLPeopleYouMayKnowFeedUnit model) {
    GraphQLPeopleYouMayKnowFeedUnit$Builder builder = new GraphQLPeopleYouMayKnowFeedUnit$Builder();
    builder.cacheId = model.getCacheId();
    builder.debugInfo = model.getDebugInfo();
    // The model's list is assigned as it is; an ImmutableList cannot be modified, so the builder
    // and the model can hold the same list.
    builder.items = model.getItems();
    builder.title = model.getTitle();
    builder.tracking = model.getTracking();
    builder.objectType = model.getObjectType();
    return builder;
  }

  public GraphQLPeopleYouMayKnowFeedUnit$Builder setCacheId(@Nullable String cacheId) {
    this.cacheId = cacheId;
    return (GraphQLPeopleYouMayKnowFeedUnit$Builder) this;
  }

  public GraphQLPeopleYouMayKnowFeedUnit$Builder setDebugInfo(@Nullable String debugInfo) {
    this.debugInfo = debugInfo;
    return (GraphQLPeopleYouMayKnowFeedUnit$Builder) this;
  }

  /**
   * Null is accepted here; the model's builder constructor replaces a null items with an empty
   * list, so a built unit never returns null from getItems.
   */
  public GraphQLPeopleYouMayKnowFeedUnit$Builder setItems(
      @Nullable ImmutableList<GraphQLPeopleYouMayKnowFeedUnitItem> items) {
    this.items = items;
    return (GraphQLPeopleYouMayKnowFeedUnit$Builder) this;
  }

  public GraphQLPeopleYouMayKnowFeedUnit$Builder setTitle(@Nullable GraphQLTextWithEntities title) {
    this.title = title;
    return (GraphQLPeopleYouMayKnowFeedUnit$Builder) this;
  }

  public GraphQLPeopleYouMayKnowFeedUnit$Builder setTracking(@Nullable String tracking) {
    this.tracking = tracking;
    return (GraphQLPeopleYouMayKnowFeedUnit$Builder) this;
  }

  public GraphQLPeopleYouMayKnowFeedUnit$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLPeopleYouMayKnowFeedUnit$Builder) this;
  }

  /**
   * Each call makes a new model from the builder's current fields, so one builder can build
   * several units. For example, it can call setTitle with a different title before each build.
   */
  public GraphQLPeopleYouMayKnowFeedUnit build() {
    GraphQLPeopleYouMayKnowFeedUnit model = new GraphQLPeopleYouMayKnowFeedUnit((GraphQLPeopleYouMayKnowFeedUnit$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
