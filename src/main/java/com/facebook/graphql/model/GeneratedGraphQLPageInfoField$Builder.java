/*
 * Collects a title string and a GraphQLTextWithEntities value. build hands the builder to the
 * GraphQLPageInfoField constructor and runs postProcess on the result when the model is
 * Postprocessable. Setters return the builder, so calls can be chained.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPageInfoField. Only GraphQLPageInfoField$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPageInfoField$Builder {
  @Nullable
  public String title;

  @Nullable
  public GraphQLTextWithEntities value;

  public GeneratedGraphQLPageInfoField$Builder() {
    // Fails with IllegalStateException unless this is a GraphQLPageInfoField$Builder or a subclass
    // of one, which keeps every cast to that type below from failing.
    Preconditions.checkState(this instanceof GraphQLPageInfoField$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPageInfoField$Builder from(GraphQLPageInfoField model) {
    GraphQLPageInfoField$Builder builder = new GraphQLPageInfoField$Builder();
    // Both values are taken by reference, so the value model is the same object in the source
    // model and the builder.
    builder.title = model.getTitle();
    builder.value = model.getValue();
    return builder;
  }

  public GraphQLPageInfoField$Builder setTitle(@Nullable String title) {
    this.title = title;
    return (GraphQLPageInfoField$Builder) this;
  }

  public GraphQLPageInfoField$Builder setValue(@Nullable GraphQLTextWithEntities value) {
    this.value = value;
    return (GraphQLPageInfoField$Builder) this;
  }

  public GraphQLPageInfoField build() {
    // postProcess runs after construction and before the model is returned. The builder keeps its
    // values, so a second build yields another model from them.
    GraphQLPageInfoField model = new GraphQLPageInfoField((GraphQLPageInfoField$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
