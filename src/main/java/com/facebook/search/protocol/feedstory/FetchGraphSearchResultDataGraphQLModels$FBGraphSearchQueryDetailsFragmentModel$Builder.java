/*
 * Mutable holder for a query's id, query function, list of result display styles and title; each
 * field is a nullable reference that starts null.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Field holder that FBGraphSearchQueryDetailsFragmentModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$Builder {
    @Nullable
    public String id;
    @Nullable
    public String queryFunction;
    /**
     * The list itself is immutable, but the field can be reassigned at any time.
     */
    @Nullable
    public ImmutableList<GraphQLGraphSearchResultsDisplayStyle> searchResultStyleList;
    @Nullable
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryDetailsFragmentModel$QueryTitleModel queryTitle;
}
