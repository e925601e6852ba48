/*
 * Mutable holder for the fields of a saved-collection feed unit item. copyOf fills a builder from
 * an existing model, setters change fields, and build passes the builder to the model's builder
 * constructor and runs postprocessing when the result supports it.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLSavedCollectionFeedUnitItem$Builder {
  @Nullable
  public ImmutableList<GraphQLStoryActionLink> actionLinks;

  @Nullable
  public GraphQLTextWithEntities context;

  @Nullable
  public String hideableToken;

  @Nullable
  public GraphQLProfile profile;

  @Nullable
  public GraphQLTextWithEntities subtitle;

  @Nullable
  public GraphQLTextWithEntities title;

  @Nullable
  public String tracking;

  public GeneratedGraphQLSavedCollectionFeedUnitItem$Builder() {
    // Fails with IllegalStateException unless the instance is the
    // GraphQLSavedCollectionFeedUnitItem$Builder subclass; this check is what makes the casts of
    // this in setActionLinks and build hold.
    Preconditions.checkState(this instanceof GraphQLSavedCollectionFeedUnitItem$Builder);
  }

  public static GraphQLSavedCollectionFeedUnitItem$Builder copyOf(GraphQLSavedCollectionFeedUnitItem model) {
    GraphQLSavedCollectionFeedUnitItem$Builder builder = new GraphQLSavedCollectionFeedUnitItem$Builder();
    // copyOf shares the model's list and nested objects rather than copying them.
    builder.actionLinks = model.getActionLinks();
    builder.context = model.getContext();
    builder.hideableToken = model.getHideableToken();
    builder.profile = model.getProfile();
    builder.subtitle = model.getSubtitle();
    builder.title = model.getTitle();
    builder.tracking = model.getTracking();
    return builder;
  }

  public GraphQLSavedCollectionFeedUnitItem$Builder setActionLinks(@Nullable ImmutableList<GraphQLStoryActionLink> value) {
    this.actionLinks = value;
    return (GraphQLSavedCollectionFeedUnitItem$Builder) this;
  }

  public GraphQLSavedCollectionFeedUnitItem build() {
    GraphQLSavedCollectionFeedUnitItem _result = new GraphQLSavedCollectionFeedUnitItem((GraphQLSavedCollectionFeedUnitItem$Builder) this);
    // Postprocessing runs once, after every field is set, and both branches return the same
    // object.
    if (_result instanceof Postprocessable) {
      Postprocessable postprocessable = (Postprocessable) _result;
      postprocessable.postprocess();
      return _result;
    }
    return _result;
  }
}
