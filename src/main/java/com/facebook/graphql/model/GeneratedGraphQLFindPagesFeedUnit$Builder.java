/*
 * Gathers three optional strings, an optional title text model and an optional object type, then
 * passes itself to the model's builder constructor in build. That constructor copies each value as
 * it stands, nulls included. from copies a model's five values into a new builder, so changing one
 * field and calling build yields a separate model.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLFindPagesFeedUnit. Only GraphQLFindPagesFeedUnit$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLFindPagesFeedUnit$Builder {
  @Nullable
  public String cacheId;

  @Nullable
  public String debugInfo;

  @Nullable
  public GraphQLTextWithEntities title;

  @Nullable
  public String tracking;

  /**
   * Held as a GraphQLObjectType object here; the model packs it into FlatBuffers as its name
   * string.
   */
  @Nullable
  public GraphQLObjectType objectType;

  public GeneratedGraphQLFindPagesFeedUnit$Builder() {
    // checkState throws IllegalStateException unless the object is a
    // GraphQLFindPagesFeedUnit$Builder.
    Preconditions.checkState(this instanceof GraphQLFindPagesFeedUnit$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLFindPagesFeedUnit$Builder from(GraphQLFindPagesFeedUnit model) {
    GraphQLFindPagesFeedUnit$Builder builder = new GraphQLFindPagesFeedUnit$Builder();
    builder.cacheId = model.getCacheId();
    builder.debugInfo = model.getDebugInfo();
    builder.title = model.getTitle();
    builder.tracking = model.getTracking();
    builder.objectType = model.getObjectType();
    return builder;
  }

  public GraphQLFindPagesFeedUnit$Builder setCacheId(@Nullable String cacheId) {
    this.cacheId = cacheId;
    // Each setter returns this builder, so calls can be chained before build.
    return (GraphQLFindPagesFeedUnit$Builder) this;
  }

  public GraphQLFindPagesFeedUnit$Builder setDebugInfo(@Nullable String debugInfo) {
    this.debugInfo = debugInfo;
    return (GraphQLFindPagesFeedUnit$Builder) this;
  }

  public GraphQLFindPagesFeedUnit$Builder setTitle(@Nullable GraphQLTextWithEntities title) {
    this.title = title;
    return (GraphQLFindPagesFeedUnit$Builder) this;
  }

  public GraphQLFindPagesFeedUnit$Builder setTracking(@Nullable String tracking) {
    this.tracking = tracking;
    return (GraphQLFindPagesFeedUnit$Builder) this;
  }

  public GraphQLFindPagesFeedUnit$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLFindPagesFeedUnit$Builder) this;
  }

  public GraphQLFindPagesFeedUnit build() {
    GraphQLFindPagesFeedUnit model = new GraphQLFindPagesFeedUnit((GraphQLFindPagesFeedUnit$Builder) this);
    // The model is post-processed only when its concrete class implements Postprocessable.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
