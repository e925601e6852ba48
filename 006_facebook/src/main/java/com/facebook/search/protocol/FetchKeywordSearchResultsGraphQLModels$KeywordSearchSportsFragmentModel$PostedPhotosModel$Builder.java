/*
 * Mutable holder for the nodes list given to the model's private constructor, which turns a null
 * list into an empty one.
 */
package com.facebook.search.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$Builder {
    @Nullable
    public ImmutableList<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel> nodes;
}
