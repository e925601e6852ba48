/*
 * Collects the state a digital-goods feed unit is built from, and can copy that state out of an
 * existing unit.
 */
package com.facebook.graphql.model;

public class GraphQLDigitalGoodsFeedUnit$Builder extends GeneratedGraphQLDigitalGoodsFeedUnit$Builder {
    /**
     * -1 means no fetch time has been set.
     */
    long fetchTimeMs = -1;
    int itemIndex = 0;
    GraphQLNegativeFeedbackAction negativeFeedbackAction;
    int negativeFeedbackFlags = 0;
    int storyPosition = 0;
    HideableUnit$StoryVisibility storyVisibility = HideableUnit$StoryVisibility.VISIBLE;

    public GraphQLDigitalGoodsFeedUnit$Builder() {}

    /**
     * Copies fetch time, flags, negative feedback action, cache id, items and tracking. itemIndex,
     * storyPosition and storyVisibility are not copied and keep the defaults 0, 0 and VISIBLE.
     */
    public GraphQLDigitalGoodsFeedUnit$Builder(GraphQLDigitalGoodsFeedUnit itemListFeedloadedUnit) {
        this.fetchTimeMs = itemListFeedloadedUnit.getFetchTimeMs();
        this.negativeFeedbackFlags = itemListFeedloadedUnit.getFlags();
        this.negativeFeedbackAction = itemListFeedloadedUnit.getNegativeFeedbackAction();
        setCacheId(itemListFeedloadedUnit.getCacheId());
        setDigitalGoodsItems(itemListFeedloadedUnit.digitalGoodsItems);
        setTracking(itemListFeedloadedUnit.tracking);
    }
}
