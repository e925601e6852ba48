/*
 * Mutable staging area for a digital goods feed unit. Its fields are public and can be set
 * directly or through the three chaining setters, fromUnit seeds every field from an existing
 * model, and build turns the current values into a new model. The class must be used through its
 * subclass GraphQLDigitalGoodsFeedUnit$Builder, which the constructor checks and on which every
 * setter and build cast depends. Values are held by reference, so a built model and the builder
 * that made it share the same nested objects and list.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLDigitalGoodsFeedUnit$Builder {

        @Nullable
    public GraphQLTextWithEntities articleChainingTitle;
        @Nullable
    public String cacheId;
        @Nullable
    public GraphQLTextWithEntities celebsTitle;
        @Nullable
    public GraphQLTextWithEntities collectionsRatingTitle;
        @Nullable
    public GraphQLTextWithEntities creativePssTitle;
        @Nullable
    public GraphQLTextWithEntities creativePymlTitle;
        @Nullable
    public String debugInfo;
        @Nullable
    public ImmutableList<GraphQLDigitalGoodFeedUnitItem> digitalGoodsItems;
        @Nullable
    public String feedUnitPaginationIdentifier;
        @Nullable
    public GraphQLTextWithEntities friendsNearbyTitle;
        @Nullable
    public String friendsNearbyTracking;
        @Nullable
    public GraphQLTextWithEntities gysjTitle;
        @Nullable
    public GraphQLTextWithEntities mobileZeroUpsellTitle;
        @Nullable
    public GraphQLTextWithEntities pymlTitle;
        @Nullable
    public String pymlWithLargeImageFeedUnitPaginationIdentifier;
        @Nullable
    public GraphQLTextWithEntities pymlWithLargeImageTitle;
        @Nullable
    public GraphQLTextWithEntities savedTitle;
        @Nullable
    public GraphQLTextWithEntities socialWifiTitle;
        @Nullable
    public GraphQLTextWithEntities surveyTitle;
        @Nullable
    public String surveyTracking;
        @Nullable
    public GraphQLTextWithEntities title;
        @Nullable
    public String tracking;
        @Nullable
    public GraphQLTextWithEntities videoChainingTitle;

    /**
     * Throws IllegalStateException when this exact class is instantiated, which guarantees that
     * the later casts of this to the subclass succeed.
     */
    public GeneratedGraphQLDigitalGoodsFeedUnit$Builder() {
        Preconditions.checkState(this instanceof GraphQLDigitalGoodsFeedUnit$Builder);
    }

    /**
     * Copies all 23 values by reference through the model's getters, so a later change to a nested
     * object is seen by both. A model made from a builder never holds a null list, so copying from
     * it yields an empty list rather than null.
     */
    public static GraphQLDigitalGoodsFeedUnit$Builder fromUnit(GraphQLDigitalGoodsFeedUnit model) {
        GraphQLDigitalGoodsFeedUnit$Builder builder = new GraphQLDigitalGoodsFeedUnit$Builder();
        builder.articleChainingTitle = model.getArticleChainingTitle();
        builder.cacheId = model.getCacheId();
        builder.celebsTitle = model.getCelebsTitle();
        builder.collectionsRatingTitle = model.getCollectionsRatingTitle();
        builder.creativePssTitle = model.getCreativePssTitle();
        builder.creativePymlTitle = model.getCreativePymlTitle();
        builder.debugInfo = model.getDebugInfo();
        builder.digitalGoodsItems = model.getDigitalGoodsItems();
        builder.feedUnitPaginationIdentifier = model.getFeedUnitPaginationIdentifier();
        builder.friendsNearbyTitle = model.getFriendsNearbyTitle();
        builder.friendsNearbyTracking = model.getFriendsNearbyTracking();
        builder.gysjTitle = model.getGysjTitle();
        builder.mobileZeroUpsellTitle = model.getMobileZeroUpsellTitle();
        builder.pymlTitle = model.getPymlTitle();
        builder.pymlWithLargeImageFeedUnitPaginationIdentifier = model.getPymlWithLargeImageFeedUnitPaginationIdentifier();
        builder.pymlWithLargeImageTitle = model.getPymlWithLargeImageTitle();
        builder.savedTitle = model.getSavedTitle();
        builder.socialWifiTitle = model.getSocialWifiTitle();
        builder.surveyTitle = model.getSurveyTitle();
        builder.surveyTracking = model.getSurveyTracking();
        builder.title = model.getTitle();
        builder.tracking = model.getTracking();
        builder.videoChainingTitle = model.getVideoChainingTitle();
        return builder;
    }

    /**
     * Returns the same builder so calls can chain, for example fromUnit(m).setCacheId(x).build();
     * a null value is stored as given.
     */
    public GraphQLDigitalGoodsFeedUnit$Builder setCacheId(@Nullable String value) {
        this.cacheId = value;
        return (GraphQLDigitalGoodsFeedUnit$Builder) this;
    }

    /**
     * A null list stored here is replaced by an empty one in the generated model's builder
     * constructor.
     */
    public GraphQLDigitalGoodsFeedUnit$Builder setDigitalGoodsItems(@Nullable ImmutableList<GraphQLDigitalGoodFeedUnitItem> value) {
        this.digitalGoodsItems = value;
        return (GraphQLDigitalGoodsFeedUnit$Builder) this;
    }

    public GraphQLDigitalGoodsFeedUnit$Builder setTracking(@Nullable String value) {
        this.tracking = value;
        return (GraphQLDigitalGoodsFeedUnit$Builder) this;
    }

    /**
     * Creates the model from this builder's current values, then runs postprocess when the model
     * implements Postprocessable, so the caller receives an object on which that step has already
     * run. The builder stays usable, and each further build creates a separate model that shares
     * the same field objects.
     */
    public GraphQLDigitalGoodsFeedUnit build() {
        GraphQLDigitalGoodsFeedUnit itemToBuild = new GraphQLDigitalGoodsFeedUnit((GraphQLDigitalGoodsFeedUnit$Builder) this);
        if (itemToBuild instanceof Postprocessable) {
            ((Postprocessable) itemToBuild).postprocess();
        }
        return itemToBuild;
    }
}
