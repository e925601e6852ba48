/*
 * Holds the state a GraphQLDigitalGoodsFeedUnit needs beyond its generated fields: overflow items,
 * display bookkeeping and the negative-feedback action. The unit's builder constructor reads these
 * package-private fields directly. fromUnit rebuilds a builder from a finished unit, including its
 * overflow items and current index, and addAdditionalItems appends more items from an ad
 * connection.
 */
package com.facebook.graphql.model;

import com.google.common.collect.Lists;

import java.util.List;

public class GraphQLDigitalGoodsFeedUnit$Builder extends GeneratedGraphQLDigitalGoodsFeedUnit$Builder {
    List<GraphQLDigitalGoodFeedUnitItem> extraItems;
    HideableUnit$StoryVisibility storyVisibility = HideableUnit$StoryVisibility.VISIBLE;
    /**
     * -1 marks a fetch time not yet set, matching the unit's own default.
     */
    long fetchTimeMs = -1;
    int feedPosition = 0;
    int itemFlags = 0;
    int itemIndex = 0;
    GraphQLNegativeFeedbackAction negativeFeedbackAction;

    public GraphQLDigitalGoodsFeedUnit$Builder() {
    }

    /**
     * Copies only the fetch time, seen-item flags, feedback action, cache id, main items and
     * tracking. Item index and visibility keep the builder defaults.
     */
    public GraphQLDigitalGoodsFeedUnit$Builder(GraphQLDigitalGoodsFeedUnit graphQLDigitalGoodsFeedUnit) {
        this.fetchTimeMs = graphQLDigitalGoodsFeedUnit.getFetchTimeMs();
        this.itemFlags = graphQLDigitalGoodsFeedUnit.getItemFlags();
        this.negativeFeedbackAction = graphQLDigitalGoodsFeedUnit.getNegativeFeedbackAction();
        setCacheId(graphQLDigitalGoodsFeedUnit.getCacheId());
        setDigitalGoodsItems(graphQLDigitalGoodsFeedUnit.digitalGoodsItems);
        setTracking(graphQLDigitalGoodsFeedUnit.tracking);
    }

    public GraphQLDigitalGoodsFeedUnit$Builder setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
        return this;
    }

    public GraphQLDigitalGoodsFeedUnit$Builder setFetchTimeMs(long fetchTimeMs) {
        this.fetchTimeMs = fetchTimeMs;
        return this;
    }

    public GraphQLDigitalGoodsFeedUnit$Builder addAdditionalItems(GraphQLAdditionalNekoAdItemsConnection graphQLAdditionalNekoAdItemsConnection) {
        // A connection without edges leaves the builder unchanged. The list is created on the
        // first call that has edges.
        if (graphQLAdditionalNekoAdItemsConnection.edges != null) {
            if (this.extraItems == null) {
                this.extraItems = Lists.newArrayList();
            }
            for (GraphQLAdditionalNekoAdItemsEdge graphQLAdditionalNekoAdItemsEdge : graphQLAdditionalNekoAdItemsConnection.edges) {
                // Only nodes whose isValid returns true are appended, in edge order, and repeated
                // calls keep appending after earlier items.
                if (graphQLAdditionalNekoAdItemsEdge.node.isValid()) {
                    this.extraItems.add(graphQLAdditionalNekoAdItemsEdge.node);
                }
            }
        }
        return this;
    }

    public static GraphQLDigitalGoodsFeedUnit$Builder fromUnit(GraphQLDigitalGoodsFeedUnit graphQLDigitalGoodsFeedUnit) {
        GraphQLDigitalGoodsFeedUnit$Builder builder = GeneratedGraphQLDigitalGoodsFeedUnit$Builder.copyFrom(graphQLDigitalGoodsFeedUnit);
        // The source unit's list is copied, so later additions do not touch the unit.
        builder.extraItems = graphQLDigitalGoodsFeedUnit.overflowItems == null ? null : Lists.newArrayList(graphQLDigitalGoodsFeedUnit.overflowItems);
        builder.setItemIndex(graphQLDigitalGoodsFeedUnit.getItemIndex());
        return builder;
    }
}
