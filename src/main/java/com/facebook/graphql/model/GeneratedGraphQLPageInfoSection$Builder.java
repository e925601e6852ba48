/*
 * Gathers an immutable list of GraphQLPageInfoField and a title. build passes the builder to the
 * GraphQLPageInfoSection constructor, then calls postProcess when the model is Postprocessable.
 * Each setter stores its argument and returns the same builder cast to the concrete subclass, so
 * calls chain.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPageInfoSection. Only GraphQLPageInfoSection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPageInfoSection$Builder {
  /**
   * May stay null here. The model's builder constructor turns a null list into an empty one.
   */
  @Nullable
  public ImmutableList<GraphQLPageInfoField> fields;

  @Nullable
  public String title;

  public GeneratedGraphQLPageInfoSection$Builder() {
    // Throws IllegalStateException unless the runtime class is GraphQLPageInfoSection$Builder or a
    // subclass of it, which is why the casts to that type in the setters and in build hold.
    Preconditions.checkState(this instanceof GraphQLPageInfoSection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPageInfoSection$Builder from(GraphQLPageInfoSection model) {
    GraphQLPageInfoSection$Builder builder = new GraphQLPageInfoSection$Builder();
    // The model's ImmutableList is taken over as is. Being immutable, the list itself cannot be
    // altered through either side.
    builder.fields = model.getFields();
    builder.title = model.getTitle();
    return builder;
  }

  public GraphQLPageInfoSection$Builder setFields(@Nullable ImmutableList<GraphQLPageInfoField> fields) {
    this.fields = fields;
    return (GraphQLPageInfoSection$Builder) this;
  }

  public GraphQLPageInfoSection$Builder setTitle(@Nullable String title) {
    this.title = title;
    return (GraphQLPageInfoSection$Builder) this;
  }

  public GraphQLPageInfoSection build() {
    // postProcess sees the finished model before it is returned. The builder is not reset, so it
    // can build again.
    GraphQLPageInfoSection model = new GraphQLPageInfoSection((GraphQLPageInfoSection$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
