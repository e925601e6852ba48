/*
 * Holds the typed GraphQL query for a page of the viewer's news feed edges, returning each edge's
 * deduplication key and cursor and each node's type name, cache id and seen state. Results map to
 * NewsFeedViewStateModel, and the cursor and num_stories placeholders are filled through chained
 * setters.
 */
package com.facebook.feed.viewstate;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchViewStateGraphQL$NewsFeedViewStateString extends TypedGraphQlQueryString<FetchViewStateGraphQLModels$NewsFeedViewStateModel> {
    public FetchViewStateGraphQL$NewsFeedViewStateString() {
        super(FetchViewStateGraphQLModels.getNewsFeedViewStateModelClass(), false, "NewsFeedViewState", "Query NewsFeedViewState {viewer(){news_feed.environment(android).view_mode(normal).orderby(TOP_STORIES).after(<cursor>).first(<num_stories>){edges{deduplication_key,node{__type__{name},cache_id,seen_state},cursor}}}}", "b2c64ee376d4fbd466ae13d134f435c5", "10153084199666729", ImmutableSet.of(), new String[]{"cursor", "num_stories"});
    }

    /**
     * The query text has no fragment spreads, and this returns null rather than an empty array.
     */
    protected GraphQlFragmentString[] getFragments() {
        return null;
    }

    public FetchViewStateGraphQL$NewsFeedViewStateString setCursor(String cursor) {
        this.paramSet.set("cursor", cursor);
        return this;
    }

    /**
     * The story count is passed as a string, such as "10", and stored under the same key as the
     * num_stories placeholder.
     */
    public FetchViewStateGraphQL$NewsFeedViewStateString setNumStories(String numStories) {
        this.paramSet.set("num_stories", numStories);
        return this;
    }
}
