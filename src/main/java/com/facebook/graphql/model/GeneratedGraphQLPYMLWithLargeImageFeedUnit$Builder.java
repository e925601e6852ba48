/*
 * Gathers the seven fields of a feed unit in public mutable fields: cache id, debug info, an items
 * list, a title, tracking, hideable token and object type. from copies an existing model's getter
 * values into a new builder, and the chained setters change single fields. build hands the builder
 * to the model's builder constructor, which turns a null items list into an empty one. Repeated
 * build calls each create a new model from the values held at that time.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPYMLWithLargeImageFeedUnit. Only GraphQLPYMLWithLargeImageFeedUnit$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPYMLWithLargeImageFeedUnit$Builder {
  @Nullable
  public String cacheId;

  @Nullable
  public String debugInfo;

  /**
   * Can be left null here; the model's builder constructor replaces null with an empty list.
   */
  @Nullable
  public ImmutableList<GraphQLPYMLWithLargeImageFeedUnitItem> items;

  @Nullable
  public GraphQLTextWithEntities title;

  @Nullable
  public String tracking;

  @Nullable
  public String hideableToken;

  /**
   * Held as a GraphQLObjectType object; the model's pack method stores only its name string.
   */
  @Nullable
  public GraphQLObjectType objectType;

  public GeneratedGraphQLPYMLWithLargeImageFeedUnit$Builder() {
    // Guava raises IllegalStateException at construction when the runtime class is not the
    // concrete builder.
    Preconditions.checkState(this instanceof GraphQLPYMLWithLargeImageFeedUnit$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPYMLWithLargeImageFeedUnit$Builder from(GraphQLPYMLWithLargeImageFeedUnit model) {
    GraphQLPYMLWithLargeImageFeedUnit$Builder builder = new GraphQLPYMLWithLargeImageFeedUnit$Builder();
    builder.cacheId = model.getCacheId();
    builder.debugInfo = model.getDebugInfo();
    builder.items = model.getItems();
    builder.title = model.getTitle();
    builder.tracking = model.getTracking();
    // Every model getter is copied, so calling from on a model and then build with no setter calls
    // gives a model with the same field values, before any postProcess hook runs.
    builder.objectType = model.getObjectType();
    builder.hideableToken = model.getHideableToken();
    return builder;
  }

  public GraphQLPYMLWithLargeImageFeedUnit$Builder setCacheId(@Nullable String cacheId) {
    this.cacheId = cacheId;
    return (GraphQLPYMLWithLargeImageFeedUnit$Builder) this;
  }

  public GraphQLPYMLWithLargeImageFeedUnit$Builder setDebugInfo(@Nullable String debugInfo) {
    this.debugInfo = debugInfo;
    return (GraphQLPYMLWithLargeImageFeedUnit$Builder) this;
  }

  public GraphQLPYMLWithLargeImageFeedUnit$Builder setItems(@Nullable ImmutableList<GraphQLPYMLWithLargeImageFeedUnitItem> items) {
    this.items = items;
    return (GraphQLPYMLWithLargeImageFeedUnit$Builder) this;
  }

  public GraphQLPYMLWithLargeImageFeedUnit$Builder setTitle(@Nullable GraphQLTextWithEntities title) {
    this.title = title;
    return (GraphQLPYMLWithLargeImageFeedUnit$Builder) this;
  }

  public GraphQLPYMLWithLargeImageFeedUnit$Builder setTracking(@Nullable String tracking) {
    this.tracking = tracking;
    return (GraphQLPYMLWithLargeImageFeedUnit$Builder) this;
  }

  public GraphQLPYMLWithLargeImageFeedUnit$Builder setHideableToken(@Nullable String hideableToken) {
    this.hideableToken = hideableToken;
    return (GraphQLPYMLWithLargeImageFeedUnit$Builder) this;
  }

  public GraphQLPYMLWithLargeImageFeedUnit$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLPYMLWithLargeImageFeedUnit$Builder) this;
  }

  public GraphQLPYMLWithLargeImageFeedUnit build() {
    GraphQLPYMLWithLargeImageFeedUnit model = new GraphQLPYMLWithLargeImageFeedUnit((GraphQLPYMLWithLargeImageFeedUnit$Builder) this);
    // postProcess runs only for models that implement Postprocessable, and only after the
    // constructor has copied every field.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
