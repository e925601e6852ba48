/*
 * Holds the six values a posts filtered query model is built from. They are public fields that
 * callers set directly, with no setters.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Field holder that FilteredQueryModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel$Builder {
    @Nullable
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel queryTitle;
    /**
     * Typed to the post results model, whereas the videos builder's results field uses the video
     * results model.
     */
    @Nullable
    public FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel results;
    @Nullable
    public String id;
    @Nullable
    public String queryFunction;
    @Nullable
    public String sessionId;
    /**
     * Null when unset, which is distinct from an empty list.
     */
    @Nullable
    public ImmutableList<GraphQLGraphSearchResultsDisplayStyle> searchResultStyleList;
}
