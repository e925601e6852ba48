/*
 * Gathers the eight values of a saved collection feed unit in public mutable fields. build passes
 * the builder to the model's constructor, which copies each reference, substitutes empty lists for
 * a null savedActionLinks or itemsList, and runs postProcess when the model is Postprocessable.
 * from fills every field from an existing model, so callers can change a few values and build a
 * new model. Each setter returns the subclass type so calls chain.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLSavedCollectionFeedUnit. Only GraphQLSavedCollectionFeedUnit$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLSavedCollectionFeedUnit$Builder {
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

  /**
   * Null by default here. The model constructor turns null into ImmutableList.of(), so
   * setSavedActionLinks(null) builds a model with an empty list rather than null.
   */
  @Nullable
  public ImmutableList<GraphQLStoryActionLink> savedActionLinks;

  @Nullable
  public GraphQLTimelineAppCollection savedCollection;

  /**
   * Holds the model's saved_items list. A null value likewise becomes an empty list in the built
   * model.
   */
  @Nullable
  public ImmutableList<GraphQLSavedCollectionFeedUnitItem> itemsList;

  public GeneratedGraphQLSavedCollectionFeedUnit$Builder() {
    Preconditions.checkState(this instanceof GraphQLSavedCollectionFeedUnit$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLSavedCollectionFeedUnit$Builder from(GraphQLSavedCollectionFeedUnit model) {
    GraphQLSavedCollectionFeedUnit$Builder builder = new GraphQLSavedCollectionFeedUnit$Builder();
    builder.cacheId = model.getCacheId();
    builder.debugInfo = model.getDebugInfo();
    builder.title = model.getTitle();
    builder.tracking = model.getTracking();
    builder.objectType = model.getObjectType();
    builder.savedActionLinks = model.getSavedActionLinks();
    builder.savedCollection = model.getSavedCollection();
    // Sharing does not expose the lists themselves to change, because a Guava ImmutableList cannot
    // be altered through either holder.
    builder.itemsList = model.getItemsList();
    return builder;
  }

  public GraphQLSavedCollectionFeedUnit$Builder setCacheId(@Nullable String cacheId) {
    this.cacheId = cacheId;
    return (GraphQLSavedCollectionFeedUnit$Builder) this;
  }

  public GraphQLSavedCollectionFeedUnit$Builder setDebugInfo(@Nullable String debugInfo) {
    this.debugInfo = debugInfo;
    return (GraphQLSavedCollectionFeedUnit$Builder) this;
  }

  public GraphQLSavedCollectionFeedUnit$Builder setTitle(@Nullable GraphQLTextWithEntities title) {
    this.title = title;
    return (GraphQLSavedCollectionFeedUnit$Builder) this;
  }

  public GraphQLSavedCollectionFeedUnit$Builder setTracking(@Nullable String tracking) {
    this.tracking = tracking;
    return (GraphQLSavedCollectionFeedUnit$Builder) this;
  }

  public GraphQLSavedCollectionFeedUnit$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLSavedCollectionFeedUnit$Builder) this;
  }

  public GraphQLSavedCollectionFeedUnit$Builder setSavedActionLinks(
      @Nullable ImmutableList<GraphQLStoryActionLink> savedActionLinks) {
    this.savedActionLinks = savedActionLinks;
    return (GraphQLSavedCollectionFeedUnit$Builder) this;
  }

  public GraphQLSavedCollectionFeedUnit$Builder setSavedCollection(
      @Nullable GraphQLTimelineAppCollection savedCollection) {
    this.savedCollection = savedCollection;
    return (GraphQLSavedCollectionFeedUnit$Builder) this;
  }

  public GraphQLSavedCollectionFeedUnit$Builder setItemsList(
      @Nullable ImmutableList<GraphQLSavedCollectionFeedUnitItem> itemsList) {
    this.itemsList = itemsList;
    return (GraphQLSavedCollectionFeedUnit$Builder) this;
  }

  public GraphQLSavedCollectionFeedUnit build() {
    // Building twice from one builder yields two distinct models that hold the same list and child
    // references.
    GraphQLSavedCollectionFeedUnit model = new GraphQLSavedCollectionFeedUnit((GraphQLSavedCollectionFeedUnit$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
