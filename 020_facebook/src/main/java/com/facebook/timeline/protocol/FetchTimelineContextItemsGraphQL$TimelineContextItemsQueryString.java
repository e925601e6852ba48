/*
 * Builds the request for a node's timeline context items. The query text selects
 * node(<profile_id>), filters its timeline_context_items by top_item_type and expands the
 * TimelineContextItems fragment there; getFragments supplies the bodies of that fragment and the
 * ones around it. Callers chain the setters to fill named parameters in the inherited paramSet
 * before the query is sent.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.google.common.collect.ImmutableSet;

public class FetchTimelineContextItemsGraphQL$TimelineContextItemsQueryString extends TypedGraphQlQueryString<FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel> {
    public FetchTimelineContextItemsGraphQL$TimelineContextItemsQueryString() {
        // The final array names the parameters the query accepts, and the setters write into
        // paramSet under these same names, so a renamed key has to change in both places.
        super(FetchTimelineContextItemsGraphQLModels.timelineContextItemsQueryModelClass(), false, "TimelineContextItemsQuery", "Query TimelineContextItemsQuery {node(<profile_id>){__type__{name},timeline_context_items.top_item_type(<top_context_item_type>){@TimelineContextItems}}}", "4e7b54c2514787e99d7669cbf9ac4400", "10153082322451729", ImmutableSet.of(), new String[]{"profile_id", "top_context_item_type", "context_item_icon_scale", "context_item_image_size", "media_type"});
    }

    /**
     * Each setter returns this so that calls can be chained.
     */
    public FetchTimelineContextItemsGraphQL$TimelineContextItemsQueryString setProfileId(String profileId) {
        this.paramSet.set("profile_id", profileId);
        return this;
    }

    public FetchTimelineContextItemsGraphQL$TimelineContextItemsQueryString setTopContextItemType(String topContextItemType) {
        this.paramSet.set("top_context_item_type", topContextItemType);
        return this;
    }

    public FetchTimelineContextItemsGraphQL$TimelineContextItemsQueryString setContextItemIconScale(String contextItemIconScale) {
        this.paramSet.set("context_item_icon_scale", contextItemIconScale);
        return this;
    }

    public FetchTimelineContextItemsGraphQL$TimelineContextItemsQueryString setContextItemImageSize(String contextItemImageSize) {
        this.paramSet.set("context_item_image_size", contextItemImageSize);
        return this;
    }

    protected GraphQlFragmentString[] getFragments() {
        return new GraphQlFragmentString[]{ConvertibleGraphQL.getImageFieldsFragment(), FetchTimelineContextItemsGraphQL.timelineContextItemsFragment(), FetchTimelineHeaderGraphQL.timelineContextListItemFieldsFragment(), FetchTimelineHeaderGraphQL.timelineContextListItemNodeFieldsFragment()};
    }
}
