/*
 * Gathers four nullable strings for GraphQLTrendingTopicData. The builder starts empty or is
 * seeded from an existing model by from, and setters return it for chaining. build passes the
 * builder to the GraphQLTrendingTopicData constructor and, when the result is Postprocessable,
 * calls postProcess before returning it.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLTrendingTopicData. Only GraphQLTrendingTopicData$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLTrendingTopicData$Builder {
  @Nullable
  public String contextDescription;

  @Nullable
  public String contextPhotoUriString;

  @Nullable
  public String headlineSource;

  @Nullable
  public String topicDescription;

  public GeneratedGraphQLTrendingTopicData$Builder() {
    // Throws IllegalStateException unless this object is a GraphQLTrendingTopicData$Builder, so
    // direct instances of this class fail.
    Preconditions.checkState(this instanceof GraphQLTrendingTopicData$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLTrendingTopicData$Builder from(GraphQLTrendingTopicData model) {
    GraphQLTrendingTopicData$Builder builder = new GraphQLTrendingTopicData$Builder();
    // Each getter's value is taken as is; all four are immutable Strings, so the builder and the
    // model can hold the same objects.
    builder.contextDescription = model.getContextDescription();
    builder.contextPhotoUriString = model.getContextPhotoUriString();
    builder.headlineSource = model.getHeadlineSource();
    builder.topicDescription = model.getTopicDescription();
    return builder;
  }

  public GraphQLTrendingTopicData$Builder setContextDescription(@Nullable String contextDescription) {
    // Each setter overwrites one field and returns this builder cast to its subclass type, so
    // calls chain, for example setHeadlineSource(a).setTopicDescription(b).
    this.contextDescription = contextDescription;
    return (GraphQLTrendingTopicData$Builder) this;
  }

  public GraphQLTrendingTopicData$Builder setContextPhotoUriString(@Nullable String contextPhotoUriString) {
    this.contextPhotoUriString = contextPhotoUriString;
    return (GraphQLTrendingTopicData$Builder) this;
  }

  public GraphQLTrendingTopicData$Builder setHeadlineSource(@Nullable String headlineSource) {
    this.headlineSource = headlineSource;
    return (GraphQLTrendingTopicData$Builder) this;
  }

  public GraphQLTrendingTopicData$Builder setTopicDescription(@Nullable String topicDescription) {
    this.topicDescription = topicDescription;
    return (GraphQLTrendingTopicData$Builder) this;
  }

  public GraphQLTrendingTopicData build() {
    GraphQLTrendingTopicData model = new GraphQLTrendingTopicData((GraphQLTrendingTopicData$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
