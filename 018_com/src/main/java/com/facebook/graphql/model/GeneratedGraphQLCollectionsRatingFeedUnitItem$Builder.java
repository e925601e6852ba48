/*
 * Mutable holder for the six fields of a collections rating feed item. from fills a builder from
 * an existing item, callers may then change the public fields, and build makes a new item from
 * them. The constructor check means only GraphQLCollectionsRatingFeedUnitItem$Builder instances
 * can exist.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLCollectionsRatingFeedUnitItem$Builder {
    @Nullable
    public GraphQLTextWithEntities description;
    @Nullable
    public String hideableToken;
    @Nullable
    public GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;
    @Nullable
    public GraphQLProfile profile;
    @Nullable
    public GraphQLTextWithEntities subtitle;
    @Nullable
    public String tracking;

    /**
     * Throws IllegalStateException unless this object is a
     * GraphQLCollectionsRatingFeedUnitItem$Builder. That check is what lets the cast in build
     * succeed.
     */
    public GeneratedGraphQLCollectionsRatingFeedUnitItem$Builder() {
        Preconditions.checkState(this instanceof GraphQLCollectionsRatingFeedUnitItem$Builder);
    }

    /**
     * Copies each getter's result into a fresh builder. This code makes no copies, so the builder
     * holds the same objects the getters return, and the source item is left unchanged.
     */
    public static GraphQLCollectionsRatingFeedUnitItem$Builder from(GraphQLCollectionsRatingFeedUnitItem graphQLCollectionsRatingFeedUnitItem) {
        GraphQLCollectionsRatingFeedUnitItem$Builder graphQLCollectionsRatingFeedUnitItem$Builder = new GraphQLCollectionsRatingFeedUnitItem$Builder();
        graphQLCollectionsRatingFeedUnitItem$Builder.description = graphQLCollectionsRatingFeedUnitItem.getDescription();
        graphQLCollectionsRatingFeedUnitItem$Builder.hideableToken = graphQLCollectionsRatingFeedUnitItem.getHideableToken();
        graphQLCollectionsRatingFeedUnitItem$Builder.negativeFeedbackActions = graphQLCollectionsRatingFeedUnitItem.getNegativeFeedbackActions();
        graphQLCollectionsRatingFeedUnitItem$Builder.profile = graphQLCollectionsRatingFeedUnitItem.getProfile();
        graphQLCollectionsRatingFeedUnitItem$Builder.subtitle = graphQLCollectionsRatingFeedUnitItem.getSubtitle();
        graphQLCollectionsRatingFeedUnitItem$Builder.tracking = graphQLCollectionsRatingFeedUnitItem.getTracking();
        return graphQLCollectionsRatingFeedUnitItem$Builder;
    }

    /**
     * Hands this builder to the item's builder constructor. If the new item is Postprocessable,
     * postProcess runs on it before it is returned.
     */
    public GraphQLCollectionsRatingFeedUnitItem build() {
        GraphQLCollectionsRatingFeedUnitItem graphQLCollectionsRatingFeedUnitItem = new GraphQLCollectionsRatingFeedUnitItem((GraphQLCollectionsRatingFeedUnitItem$Builder) this);
        if (graphQLCollectionsRatingFeedUnitItem instanceof Postprocessable) {
            ((Postprocessable) graphQLCollectionsRatingFeedUnitItem).postProcess();
        }
        return graphQLCollectionsRatingFeedUnitItem;
    }
}
