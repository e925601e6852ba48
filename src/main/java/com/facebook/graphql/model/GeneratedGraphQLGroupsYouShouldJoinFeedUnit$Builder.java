/*
 * Collects a feed unit's values in public mutable fields so that the model's builder constructor
 * can copy them. The usual flow is from(model), then any setters, then build. Each setter replaces
 * one value and returns the same builder, so calls can be chained. Nothing is checked here: every
 * field may stay null, and the model constructor, not this class, turns a null items list into an
 * empty one. Because the fields are public, code can also set them directly without going through
 * the setters.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLGroupsYouShouldJoinFeedUnit. Only GraphQLGroupsYouShouldJoinFeedUnit$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLGroupsYouShouldJoinFeedUnit$Builder {
  @Nullable
  public String cacheId;

  @Nullable
  public String debugInfo;

  @Nullable
  public GraphQLTextWithEntities title;

  @Nullable
  public String tracking;

  @Nullable
  public ImmutableList<GraphQLGroupsYouShouldJoinFeedUnitItem> items;

  @Nullable
  public GraphQLObjectType objectType;

  public GeneratedGraphQLGroupsYouShouldJoinFeedUnit$Builder() {
    // Guava's checkState throws IllegalStateException at construction, so the error shows up here
    // and not later at a cast.
    Preconditions.checkState(this instanceof GraphQLGroupsYouShouldJoinFeedUnit$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLGroupsYouShouldJoinFeedUnit$Builder from(GraphQLGroupsYouShouldJoinFeedUnit model) {
    GraphQLGroupsYouShouldJoinFeedUnit$Builder builder = new GraphQLGroupsYouShouldJoinFeedUnit$Builder();
    builder.cacheId = model.getCacheId();
    builder.debugInfo = model.getDebugInfo();
    builder.title = model.getTitle();
    builder.tracking = model.getTracking();
    builder.items = model.getItems();
    builder.objectType = model.getObjectType();
    return builder;
  }

  public GraphQLGroupsYouShouldJoinFeedUnit$Builder setCacheId(@Nullable String cacheId) {
    this.cacheId = cacheId;
    return (GraphQLGroupsYouShouldJoinFeedUnit$Builder) this;
  }

  public GraphQLGroupsYouShouldJoinFeedUnit$Builder setDebugInfo(@Nullable String debugInfo) {
    this.debugInfo = debugInfo;
    return (GraphQLGroupsYouShouldJoinFeedUnit$Builder) this;
  }

  public GraphQLGroupsYouShouldJoinFeedUnit$Builder setTitle(@Nullable GraphQLTextWithEntities title) {
    this.title = title;
    return (GraphQLGroupsYouShouldJoinFeedUnit$Builder) this;
  }

  public GraphQLGroupsYouShouldJoinFeedUnit$Builder setItems(
      @Nullable ImmutableList<GraphQLGroupsYouShouldJoinFeedUnitItem> items) {
    // A null list is kept as null here; the model constructor later replaces it with an empty
    // list.
    this.items = items;
    return (GraphQLGroupsYouShouldJoinFeedUnit$Builder) this;
  }

  public GraphQLGroupsYouShouldJoinFeedUnit$Builder setTracking(@Nullable String tracking) {
    this.tracking = tracking;
    return (GraphQLGroupsYouShouldJoinFeedUnit$Builder) this;
  }

  public GraphQLGroupsYouShouldJoinFeedUnit$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLGroupsYouShouldJoinFeedUnit$Builder) this;
  }

  public GraphQLGroupsYouShouldJoinFeedUnit build() {
    // Each call makes a new model from the current values, so the builder can be changed and built
    // again. Models already built keep the references they were given, and the title object is
    // shared with them.
    GraphQLGroupsYouShouldJoinFeedUnit model = new GraphQLGroupsYouShouldJoinFeedUnit((GraphQLGroupsYouShouldJoinFeedUnit$Builder) this);
    // postProcess runs only after every field has been copied, so it sees the complete model. A
    // model class that is not Postprocessable skips this step.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
