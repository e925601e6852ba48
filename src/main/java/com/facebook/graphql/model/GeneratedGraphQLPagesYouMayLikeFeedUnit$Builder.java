/*
 * Collects five values of a GraphQLPagesYouMayLikeFeedUnit: a cache id, debug info and tracking as
 * strings, a GraphQLTextWithEntities title, and a GraphQLObjectType. Callers start empty or
 * through from, chain setters that each return the builder, and call build. build passes the
 * builder to the model's constructor and then calls postProcess when the model is Postprocessable.
 * Nothing here checks or defaults a value, so any field left unset stays null in the builder.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPagesYouMayLikeFeedUnit. Only GraphQLPagesYouMayLikeFeedUnit$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPagesYouMayLikeFeedUnit$Builder {
  @Nullable
  public String cacheId;

  @Nullable
  public String debugInfo;

  /**
   * A nested model held by reference, so it is shared with whatever model it was copied from or
   * set on.
   */
  @Nullable
  public GraphQLTextWithEntities title;

  @Nullable
  public String tracking;

  /**
   * Left null unless it is set or copied in by from. Nothing in this builder fills in a type on
   * its own.
   */
  @Nullable
  public GraphQLObjectType objectType;

  public GeneratedGraphQLPagesYouMayLikeFeedUnit$Builder() {
    // Throws IllegalStateException unless this is a GraphQLPagesYouMayLikeFeedUnit$Builder or a
    // subclass, so every cast back to that type in the setters and in build succeeds.
    Preconditions.checkState(this instanceof GraphQLPagesYouMayLikeFeedUnit$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPagesYouMayLikeFeedUnit$Builder from(GraphQLPagesYouMayLikeFeedUnit model) {
    // Each getter's result is copied in turn. The strings and the enum cannot change, while the
    // title model is shared with the source model rather than copied.
    GraphQLPagesYouMayLikeFeedUnit$Builder builder = new GraphQLPagesYouMayLikeFeedUnit$Builder();
    builder.cacheId = model.getCacheId();
    builder.debugInfo = model.getDebugInfo();
    builder.title = model.getTitle();
    builder.tracking = model.getTracking();
    builder.objectType = model.getObjectType();
    return builder;
  }

  public GraphQLPagesYouMayLikeFeedUnit$Builder setCacheId(@Nullable String cacheId) {
    this.cacheId = cacheId;
    return (GraphQLPagesYouMayLikeFeedUnit$Builder) this;
  }

  public GraphQLPagesYouMayLikeFeedUnit$Builder setDebugInfo(@Nullable String debugInfo) {
    this.debugInfo = debugInfo;
    return (GraphQLPagesYouMayLikeFeedUnit$Builder) this;
  }

  public GraphQLPagesYouMayLikeFeedUnit$Builder setTitle(@Nullable GraphQLTextWithEntities title) {
    this.title = title;
    return (GraphQLPagesYouMayLikeFeedUnit$Builder) this;
  }

  public GraphQLPagesYouMayLikeFeedUnit$Builder setTracking(@Nullable String tracking) {
    this.tracking = tracking;
    return (GraphQLPagesYouMayLikeFeedUnit$Builder) this;
  }

  /**
   * Accepts null, which clears a type copied in by from.
   */
  public GraphQLPagesYouMayLikeFeedUnit$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLPagesYouMayLikeFeedUnit$Builder) this;
  }

  public GraphQLPagesYouMayLikeFeedUnit build() {
    // The builder keeps its values after build, so calling build again yields another model from
    // the same values and with the same shared title model.
    GraphQLPagesYouMayLikeFeedUnit model = new GraphQLPagesYouMayLikeFeedUnit((GraphQLPagesYouMayLikeFeedUnit$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
