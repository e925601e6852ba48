/*
 * Gathers two nullable strings, nodeId and urlString, for a GraphQLRedirectionInfo. from copies
 * both from a model, and each setter replaces one value and returns the builder for chaining.
 * build passes the builder to the model's builder constructor, which copies both values unchanged,
 * and then calls postProcess when the model is Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLRedirectionInfo. Only GraphQLRedirectionInfo$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLRedirectionInfo$Builder {
  /**
   * Left null unless set; build copies null through, so the model's getNodeId then returns null.
   */
  @Nullable
  public String nodeId;

  @Nullable
  public String urlString;

  public GeneratedGraphQLRedirectionInfo$Builder() {
    Preconditions.checkState(this instanceof GraphQLRedirectionInfo$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLRedirectionInfo$Builder from(GraphQLRedirectionInfo model) {
    GraphQLRedirectionInfo$Builder builder = new GraphQLRedirectionInfo$Builder();
    builder.nodeId = model.getNodeId();
    builder.urlString = model.getUrlString();
    return builder;
  }

  public GraphQLRedirectionInfo$Builder setNodeId(@Nullable String nodeId) {
    this.nodeId = nodeId;
    return (GraphQLRedirectionInfo$Builder) this;
  }

  public GraphQLRedirectionInfo$Builder setUrlString(@Nullable String urlString) {
    this.urlString = urlString;
    return (GraphQLRedirectionInfo$Builder) this;
  }

  public GraphQLRedirectionInfo build() {
    // The model copies both strings while it is constructed, so later setter calls do not alter
    // it.
    GraphQLRedirectionInfo model = new GraphQLRedirectionInfo((GraphQLRedirectionInfo$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
