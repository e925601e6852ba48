/*
 * Collects the fields of a digital goods feed unit and turns them into a
 * GraphQLDigitalGoodsFeedUnit through build. build passes this builder to that class's
 * constructor, then runs postprocess when the result is Postprocessable. copyFrom seeds a builder
 * from an existing unit, after which callers change values, through the three setters or by
 * assigning the public fields, and build a new unit. The setters return the builder as its
 * subclass type so calls can be chained. Nothing is validated, and every field may be null.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder for GraphQLDigitalGoodsFeedUnit. Only the subclass
 * GraphQLDigitalGoodsFeedUnit$Builder may be created, because the setters and build() cast this to
 * that type.
 */
public class GeneratedGraphQLDigitalGoodsFeedUnit$Builder {
    /**
     * Every field is public and starts null. Fields without a setter, such as the title variants,
     * can only be changed by direct assignment.
     */
    @Nullable
    public GraphQLTextWithEntities articleChainingTitle;
    @Nullable
    public String cacheId;
    @Nullable
    public GraphQLTextWithEntities celebsTitle;
    @Nullable
    public GraphQLTextWithEntities collectionsRatingTitle;
    @Nullable
    public GraphQLTextWithEntities creativeDiscoveryTitle;
    @Nullable
    public GraphQLTextWithEntities creativePssTitle;
    @Nullable
    public GraphQLTextWithEntities creativePymlTitle;
    @Nullable
    public String debugInfo;
    @Nullable
    public ImmutableList<GraphQLDigitalGoodFeedUnitItem> digitalGoodsItems;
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

    public GeneratedGraphQLDigitalGoodsFeedUnit$Builder() {
        // Fails at construction with IllegalStateException when this is not a
        // GraphQLDigitalGoodsFeedUnit$Builder. Without it, the first setter or build() would throw
        // ClassCastException instead.
        Preconditions.checkState((Object) this instanceof GraphQLDigitalGoodsFeedUnit$Builder);
    }

    /**
     * Copies references only, so the new builder shares payload's title objects and item list, and
     * a unit built from it points to the same nested objects. payload must not be null, or the
     * first field read throws NullPointerException.
     */
    public static GraphQLDigitalGoodsFeedUnit$Builder copyFrom(GraphQLDigitalGoodsFeedUnit payload) {
        // Created as the subclass so that the state check in the constructor passes.
        GraphQLDigitalGoodsFeedUnit$Builder builderRet = new GraphQLDigitalGoodsFeedUnit$Builder();
        builderRet.articleChainingTitle = payload.articleChainingTitle;
        builderRet.cacheId = payload.cacheId;
        builderRet.celebsTitle = payload.celebsTitle;
        builderRet.collectionsRatingTitle = payload.collectionsRatingTitle;
        builderRet.creativeDiscoveryTitle = payload.creativeDiscoveryTitle;
        builderRet.creativePssTitle = payload.creativePssTitle;
        builderRet.creativePymlTitle = payload.creativePymlTitle;
        builderRet.debugInfo = payload.debugInfo;
        builderRet.digitalGoodsItems = payload.digitalGoodsItems;
        builderRet.friendsNearbyTitle = payload.friendsNearbyTitle;
        builderRet.friendsNearbyTracking = payload.friendsNearbyTracking;
        builderRet.gysjTitle = payload.gysjTitle;
        builderRet.mobileZeroUpsellTitle = payload.mobileZeroUpsellTitle;
        builderRet.pymlTitle = payload.pymlTitle;
        builderRet.pymlWithLargeImageTitle = payload.pymlWithLargeImageTitle;
        builderRet.savedTitle = payload.savedTitle;
        builderRet.socialWifiTitle = payload.socialWifiTitle;
        builderRet.surveyTitle = payload.surveyTitle;
        builderRet.surveyTracking = payload.surveyTracking;
        builderRet.title = payload.title;
        builderRet.tracking = payload.tracking;
        builderRet.videoChainingTitle = payload.videoChainingTitle;
        return builderRet;
    }

    public GraphQLDigitalGoodsFeedUnit$Builder setCacheId(@Nullable String arg_cacheId) {
        this.cacheId = arg_cacheId;
        // Returns this same builder, so setCacheId(a).setTracking(b).build() acts on one object.
        return (GraphQLDigitalGoodsFeedUnit$Builder) (Object) this;
    }

    /**
     * Stores the list reference as given; null is accepted and is passed to the unit's constructor
     * unchanged.
     */
    public GraphQLDigitalGoodsFeedUnit$Builder setDigitalGoodsItems(@Nullable ImmutableList<GraphQLDigitalGoodFeedUnitItem> arg_digitalGoodsItems) {
        this.digitalGoodsItems = arg_digitalGoodsItems;
        return (GraphQLDigitalGoodsFeedUnit$Builder) (Object) this;
    }

    public GraphQLDigitalGoodsFeedUnit$Builder setTracking(@Nullable String arg_tracking) {
        this.tracking = arg_tracking;
        return (GraphQLDigitalGoodsFeedUnit$Builder) (Object) this;
    }

    /**
     * Each call builds a new unit from the current field values. The builder can then be changed
     * and built again without affecting units built before, apart from nested objects they share.
     */
    public GraphQLDigitalGoodsFeedUnit build() {
        GraphQLDigitalGoodsFeedUnit returnValue = new GraphQLDigitalGoodsFeedUnit((GraphQLDigitalGoodsFeedUnit$Builder) (Object) this);
        // postprocess runs after the constructor has copied every field, so it sees the complete
        // unit. Whether it runs at all depends on GraphQLDigitalGoodsFeedUnit implementing
        // Postprocessable.
        if (returnValue instanceof Postprocessable) {
            ((Postprocessable) returnValue).postprocess();
        }
        return returnValue;
    }
}
