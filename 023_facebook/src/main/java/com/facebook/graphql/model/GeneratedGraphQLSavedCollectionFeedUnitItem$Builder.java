/*
 * Mutable builder for GraphQLSavedCollectionFeedUnitItem. fromItem copies seven values out of an
 * existing item, setters change them, and build passes the builder to the model's constructor. If
 * the model implements Postprocessable, build then runs postProcess on it.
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
    public String hideableToken;

    @Nullable
    public GraphQLProfile profile;

    @Nullable
    public GraphQLTextWithEntities subtitle;

    @Nullable
    public String tracking;

    public GeneratedGraphQLSavedCollectionFeedUnitItem$Builder() {
        // Only the GraphQLSavedCollectionFeedUnitItem$Builder subclass may be created, because the
        // setters and build cast this to that type. Any other instance fails here with an
        // IllegalStateException.
        Preconditions.checkState(this instanceof GraphQLSavedCollectionFeedUnitItem$Builder);
    }

    public static GraphQLSavedCollectionFeedUnitItem$Builder fromItem(GraphQLSavedCollectionFeedUnitItem item) {
        GraphQLSavedCollectionFeedUnitItem$Builder builder = new GraphQLSavedCollectionFeedUnitItem$Builder();
        builder.actionLinks = item.getActionLinks();
        builder.hideableToken = item.getHideableToken();
        builder.profile = item.getProfile();
        builder.subtitle = item.getSubtitle();
        builder.tracking = item.getTracking();
        builder.context = item.getContext();
        builder.title = item.getTitle();
        return builder;
    }

    public GraphQLSavedCollectionFeedUnitItem$Builder setActionLinks(@Nullable ImmutableList<GraphQLStoryActionLink> actionLinks) {
        this.actionLinks = actionLinks;
        // Returns this so calls can be chained, for example setActionLinks(links).build().
        return (GraphQLSavedCollectionFeedUnitItem$Builder) this;
    }

    public GraphQLSavedCollectionFeedUnitItem build() {
        GraphQLSavedCollectionFeedUnitItem model = new GraphQLSavedCollectionFeedUnitItem((GraphQLSavedCollectionFeedUnitItem$Builder) this);
        // postProcess runs before the model is returned, so any post-processing is finished before
        // the caller sees the model.
        if (model instanceof Postprocessable) {
            ((Postprocessable) model).postProcess();
        }
        return model;
    }

  // Fields the model's constructor copies.
  public GraphQLTextWithEntities context;
  public GraphQLTextWithEntities title;
}
