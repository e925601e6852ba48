/*
 * Mutable, chainable holder for the count, nodes and pageInfo values that become a
 * GraphQLPhotoFaceBoxesConnection. A builder starts empty or is seeded from an existing model by
 * from. Each setter assigns one field and returns the builder for chaining. build passes the
 * builder to the model's builder constructor, then runs postProcess when the model implements
 * Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPhotoFaceBoxesConnection. Only GraphQLPhotoFaceBoxesConnection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPhotoFaceBoxesConnection$Builder {
  /**
   * Stays 0 when neither from nor setCount assigns it.
   */
  public int count;

  /**
   * May stay null here; the model's builder constructor turns a null list into an empty one.
   */
  @Nullable
  public ImmutableList<GraphQLFaceBox> nodes;

  @Nullable
  public GraphQLPageInfo pageInfo;

  public GeneratedGraphQLPhotoFaceBoxesConnection$Builder() {
    // Creating any other subclass fails here with IllegalStateException, which keeps the downcasts
    // in the setters and in build from throwing ClassCastException.
    Preconditions.checkState(this instanceof GraphQLPhotoFaceBoxesConnection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPhotoFaceBoxesConnection$Builder from(GraphQLPhotoFaceBoxesConnection model) {
    GraphQLPhotoFaceBoxesConnection$Builder builder = new GraphQLPhotoFaceBoxesConnection$Builder();
    builder.count = model.getCount();
    builder.nodes = model.getNodes();
    builder.pageInfo = model.getPageInfo();
    return builder;
  }

  public GraphQLPhotoFaceBoxesConnection$Builder setCount(int count) {
    this.count = count;
    return (GraphQLPhotoFaceBoxesConnection$Builder) this;
  }

  public GraphQLPhotoFaceBoxesConnection$Builder setNodes(@Nullable ImmutableList<GraphQLFaceBox> nodes) {
    this.nodes = nodes;
    return (GraphQLPhotoFaceBoxesConnection$Builder) this;
  }

  public GraphQLPhotoFaceBoxesConnection$Builder setPageInfo(@Nullable GraphQLPageInfo pageInfo) {
    this.pageInfo = pageInfo;
    return (GraphQLPhotoFaceBoxesConnection$Builder) this;
  }

  public GraphQLPhotoFaceBoxesConnection build() {
    GraphQLPhotoFaceBoxesConnection model = new GraphQLPhotoFaceBoxesConnection((GraphQLPhotoFaceBoxesConnection$Builder) this);
    // postProcess runs only after every field has been copied into the model, so it sees the final
    // values.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
