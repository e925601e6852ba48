/*
 * Mutable, chainable holder for the seven values of a GraphQLPremiumVideosFeedUnit: cacheId,
 * debugInfo, page, title, tracking, a list of videos and objectType. A builder starts empty or is
 * seeded by from, which reads each value through the model's getters. Each setter assigns one
 * field and returns the builder for chaining. build passes the builder to the model's builder
 * constructor and then calls postProcess when the model implements Postprocessable. This builder
 * applies no defaults, so unset fields stay null until the model constructor reads them.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPremiumVideosFeedUnit. Only GraphQLPremiumVideosFeedUnit$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPremiumVideosFeedUnit$Builder {
  @Nullable
  public String cacheId;

  @Nullable
  public String debugInfo;

  @Nullable
  public GraphQLPage page;

  @Nullable
  public GraphQLTextWithEntities title;

  @Nullable
  public String tracking;

  /**
   * Left null unless from or setVideos assigns it.
   */
  @Nullable
  public ImmutableList<GraphQLVideo> videos;

  /**
   * Holds the model's type; from fills it from getObjectType.
   */
  @Nullable
  public GraphQLObjectType objectType;

  public GeneratedGraphQLPremiumVideosFeedUnit$Builder() {
    // Creating any other subclass fails here with IllegalStateException, which is why the
    // downcasts to GraphQLPremiumVideosFeedUnit$Builder in the setters and in build cannot throw
    // ClassCastException.
    Preconditions.checkState(this instanceof GraphQLPremiumVideosFeedUnit$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPremiumVideosFeedUnit$Builder from(GraphQLPremiumVideosFeedUnit model) {
    GraphQLPremiumVideosFeedUnit$Builder builder = new GraphQLPremiumVideosFeedUnit$Builder();
    builder.cacheId = model.getCacheId();
    builder.debugInfo = model.getDebugInfo();
    builder.page = model.getPage();
    builder.title = model.getTitle();
    builder.tracking = model.getTracking();
    // The list reference returned by getVideos is stored directly, without building a new list.
    builder.videos = model.getVideos();
    builder.objectType = model.getObjectType();
    return builder;
  }

  public GraphQLPremiumVideosFeedUnit$Builder setCacheId(@Nullable String cacheId) {
    this.cacheId = cacheId;
    return (GraphQLPremiumVideosFeedUnit$Builder) this;
  }

  public GraphQLPremiumVideosFeedUnit$Builder setDebugInfo(@Nullable String debugInfo) {
    this.debugInfo = debugInfo;
    return (GraphQLPremiumVideosFeedUnit$Builder) this;
  }

  public GraphQLPremiumVideosFeedUnit$Builder setPage(@Nullable GraphQLPage page) {
    this.page = page;
    return (GraphQLPremiumVideosFeedUnit$Builder) this;
  }

  public GraphQLPremiumVideosFeedUnit$Builder setTitle(@Nullable GraphQLTextWithEntities title) {
    this.title = title;
    return (GraphQLPremiumVideosFeedUnit$Builder) this;
  }

  public GraphQLPremiumVideosFeedUnit$Builder setTracking(@Nullable String tracking) {
    this.tracking = tracking;
    return (GraphQLPremiumVideosFeedUnit$Builder) this;
  }

  /**
   * Accepts null, so a caller can clear the videos value before calling build.
   */
  public GraphQLPremiumVideosFeedUnit$Builder setVideos(@Nullable ImmutableList<GraphQLVideo> videos) {
    this.videos = videos;
    return (GraphQLPremiumVideosFeedUnit$Builder) this;
  }

  public GraphQLPremiumVideosFeedUnit$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLPremiumVideosFeedUnit$Builder) this;
  }

  public GraphQLPremiumVideosFeedUnit build() {
    GraphQLPremiumVideosFeedUnit model = new GraphQLPremiumVideosFeedUnit((GraphQLPremiumVideosFeedUnit$Builder) this);
    // postProcess runs only after the model constructor has taken all seven values from the
    // builder.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
