/*
 * Mutable holder for the id, story and url string of a GraphQLStorySetItem; from copies a model's
 * values in, the chained setters change them, and build passes the builder to the model
 * constructor.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLStorySetItem. Only GraphQLStorySetItem$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLStorySetItem$Builder {
  @Nullable
  public String id;

  @Nullable
  public GraphQLStory story;

  @Nullable
  public String urlString;

  public GeneratedGraphQLStorySetItem$Builder() {
    // A bare GeneratedGraphQLStorySetItem$Builder fails here with IllegalStateException, because
    // checkState sees false.
    Preconditions.checkState(this instanceof GraphQLStorySetItem$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLStorySetItem$Builder from(GraphQLStorySetItem model) {
    GraphQLStorySetItem$Builder builder = new GraphQLStorySetItem$Builder();
    builder.id = model.getId();
    builder.story = model.getStory();
    builder.urlString = model.getUrlString();
    return builder;
  }

  /**
   * Each setter returns the same builder so calls chain; a later call to the same setter
   * overwrites the earlier value, and null is accepted.
   */
  public GraphQLStorySetItem$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLStorySetItem$Builder) this;
  }

  public GraphQLStorySetItem$Builder setStory(@Nullable GraphQLStory story) {
    this.story = story;
    return (GraphQLStorySetItem$Builder) this;
  }

  public GraphQLStorySetItem$Builder setUrlString(@Nullable String urlString) {
    this.urlString = urlString;
    return (GraphQLStorySetItem$Builder) this;
  }

  public GraphQLStorySetItem build() {
    // The model takes each field as it stands, null included, so nothing here fills in defaults.
    GraphQLStorySetItem model = new GraphQLStorySetItem((GraphQLStorySetItem$Builder) this);
    // postProcess runs only if the concrete model implements Postprocessable, and only after every
    // field is set.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
