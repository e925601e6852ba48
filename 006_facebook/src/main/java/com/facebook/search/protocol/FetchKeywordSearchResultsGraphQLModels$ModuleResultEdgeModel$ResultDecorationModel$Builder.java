/*
 * Mutable holder for a result decoration: match words, highlighted terms and ordered snippets as
 * immutable lists, plus snippet source and title; every field is public and stays null until it is
 * set.
 */
package com.facebook.search.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$Builder {
    @Nullable
    public ImmutableList<String> matchWords;
    @Nullable
    public String snippetSource;

    @Nullable
    public ImmutableList<String> highlightedTerms;
    @Nullable
    public String title;
    @Nullable
    public ImmutableList<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel> orderedSnippets;
}
