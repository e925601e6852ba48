/*
 * Gathers id, image, name, url string and object type for a GraphQLOpenGraphObject in public
 * mutable fields. from() copies all five values from a model, and each setter replaces one field
 * and returns this builder. build() hands the builder to the model's constructor, then calls
 * postProcess when the model is Postprocessable. The model copies the fields when it is built, so
 * later setter calls affect only models built afterwards.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLOpenGraphObject. Only GraphQLOpenGraphObject$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLOpenGraphObject$Builder {
  @Nullable
  public String id;

  @Nullable
  public GraphQLImage image;

  @Nullable
  public String name;

  @Nullable
  public String urlString;

  @Nullable
  public GraphQLObjectType objectType;

  public GeneratedGraphQLOpenGraphObject$Builder() {
    // Throws IllegalStateException when this base class itself is constructed, which keeps the
    // casts to GraphQLOpenGraphObject$Builder in the setters and in build valid.
    Preconditions.checkState(this instanceof GraphQLOpenGraphObject$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLOpenGraphObject$Builder from(GraphQLOpenGraphObject model) {
    GraphQLOpenGraphObject$Builder builder = new GraphQLOpenGraphObject$Builder();
    builder.id = model.getId();
    // The image object is shared, not copied, so a change to it shows in both the old and the new
    // model.
    builder.image = model.getImage();
    builder.name = model.getName();
    builder.urlString = model.getUrlString();
    builder.objectType = model.getObjectType();
    return builder;
  }

  public GraphQLOpenGraphObject$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLOpenGraphObject$Builder) this;
  }

  public GraphQLOpenGraphObject$Builder setImage(@Nullable GraphQLImage image) {
    this.image = image;
    return (GraphQLOpenGraphObject$Builder) this;
  }

  public GraphQLOpenGraphObject$Builder setName(@Nullable String name) {
    this.name = name;
    return (GraphQLOpenGraphObject$Builder) this;
  }

  public GraphQLOpenGraphObject$Builder setUrlString(@Nullable String urlString) {
    this.urlString = urlString;
    return (GraphQLOpenGraphObject$Builder) this;
  }

  public GraphQLOpenGraphObject$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLOpenGraphObject$Builder) this;
  }

  public GraphQLOpenGraphObject build() {
    GraphQLOpenGraphObject model = new GraphQLOpenGraphObject((GraphQLOpenGraphObject$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
