/*
 * Collects the seven values of a GraphQLSurveyFeedUnit in public mutable fields, which are filled
 * one by one through chained setters or copied in bulk from an existing model by from. build
 * passes the whole builder to the model's builder constructor and then runs postProcess when the
 * model supports it. The builder stays usable after build, so repeated calls yield separate models
 * that share the same child objects.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLSurveyFeedUnit. Only GraphQLSurveyFeedUnit$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLSurveyFeedUnit$Builder {
  @Nullable
  public String cacheId;

  @Nullable
  public String debugInfo;

  @Nullable
  public GraphQLTextWithEntities subtitle;

  @Nullable
  public GraphQLTextWithEntities title;

  @Nullable
  public String tracking;

  @Nullable
  public String hideableToken;

  @Nullable
  public GraphQLObjectType objectType;

  /**
   * Guava's checkState throws IllegalStateException here, before any setter can run, when the
   * runtime class is not GraphQLSurveyFeedUnit$Builder or a subclass of it.
   */
  public GeneratedGraphQLSurveyFeedUnit$Builder() {
    Preconditions.checkState(this instanceof GraphQLSurveyFeedUnit$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLSurveyFeedUnit$Builder from(GraphQLSurveyFeedUnit model) {
    GraphQLSurveyFeedUnit$Builder builder = new GraphQLSurveyFeedUnit$Builder();
    builder.cacheId = model.getCacheId();
    builder.debugInfo = model.getDebugInfo();
    builder.subtitle = model.getSubtitle();
    builder.title = model.getTitle();
    builder.tracking = model.getTracking();
    builder.objectType = model.getObjectType();
    builder.hideableToken = model.getHideableToken();
    return builder;
  }

  /**
   * Setters do no validation, and passing null clears a value; because the fields are public, they
   * can also be written directly without a setter.
   */
  public GraphQLSurveyFeedUnit$Builder setCacheId(@Nullable String cacheId) {
    this.cacheId = cacheId;
    return (GraphQLSurveyFeedUnit$Builder) this;
  }

  public GraphQLSurveyFeedUnit$Builder setDebugInfo(@Nullable String debugInfo) {
    this.debugInfo = debugInfo;
    return (GraphQLSurveyFeedUnit$Builder) this;
  }

  public GraphQLSurveyFeedUnit$Builder setSubtitle(@Nullable GraphQLTextWithEntities subtitle) {
    this.subtitle = subtitle;
    return (GraphQLSurveyFeedUnit$Builder) this;
  }

  public GraphQLSurveyFeedUnit$Builder setTitle(@Nullable GraphQLTextWithEntities title) {
    this.title = title;
    return (GraphQLSurveyFeedUnit$Builder) this;
  }

  public GraphQLSurveyFeedUnit$Builder setTracking(@Nullable String tracking) {
    this.tracking = tracking;
    return (GraphQLSurveyFeedUnit$Builder) this;
  }

  public GraphQLSurveyFeedUnit$Builder setHideableToken(@Nullable String hideableToken) {
    this.hideableToken = hideableToken;
    return (GraphQLSurveyFeedUnit$Builder) this;
  }

  public GraphQLSurveyFeedUnit$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLSurveyFeedUnit$Builder) this;
  }

  public GraphQLSurveyFeedUnit build() {
    GraphQLSurveyFeedUnit model = new GraphQLSurveyFeedUnit((GraphQLSurveyFeedUnit$Builder) this);
    // postProcess runs only after every field has been copied, so it sees the complete model; a
    // model that does not implement Postprocessable is returned exactly as constructed.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
