/*
 * Holds the values that ResultDecorationModel's private constructor copies by reference; a new
 * Builder with nothing set yields a model with two empty lists and no snippets.
 */
package com.facebook.search.protocol.feedstory;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Field holder that ResultDecorationModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel$Builder {
    @Nullable
    public ImmutableList<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel> lineageSnippets;
    @Nullable
    public ImmutableList<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel> infoSnippets;
    /**
     * If this stays null, the model has no summary snippet and accept skips it.
     */
    @Nullable
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel summarySnippet;
    @Nullable
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel socialSnippet;
}
