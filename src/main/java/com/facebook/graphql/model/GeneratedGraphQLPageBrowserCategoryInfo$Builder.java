/*
 * Holds the category and name strings of a page browser category while a caller fills them,
 * starting either empty or from an existing model copied by from. The setters return the builder
 * for chaining. build passes the builder to the model's builder constructor and then runs
 * postProcess when the model implements Postprocessable. Both fields may be left null.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPageBrowserCategoryInfo. Only GraphQLPageBrowserCategoryInfo$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPageBrowserCategoryInfo$Builder {
  @Nullable
  public String category;

  @Nullable
  public String name;

  public GeneratedGraphQLPageBrowserCategoryInfo$Builder() {
    // Guava raises IllegalStateException here when the runtime class is not the concrete builder,
    // before any setter cast could fail.
    Preconditions.checkState(this instanceof GraphQLPageBrowserCategoryInfo$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPageBrowserCategoryInfo$Builder from(GraphQLPageBrowserCategoryInfo model) {
    GraphQLPageBrowserCategoryInfo$Builder builder = new GraphQLPageBrowserCategoryInfo$Builder();
    builder.category = model.getCategory();
    // Strings are immutable, so the new builder and the source model stay independent of each
    // other.
    builder.name = model.getName();
    return builder;
  }

  public GraphQLPageBrowserCategoryInfo$Builder setCategory(@Nullable String category) {
    this.category = category;
    return (GraphQLPageBrowserCategoryInfo$Builder) this;
  }

  public GraphQLPageBrowserCategoryInfo$Builder setName(@Nullable String name) {
    this.name = name;
    return (GraphQLPageBrowserCategoryInfo$Builder) this;
  }

  public GraphQLPageBrowserCategoryInfo build() {
    GraphQLPageBrowserCategoryInfo model = new GraphQLPageBrowserCategoryInfo((GraphQLPageBrowserCategoryInfo$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
