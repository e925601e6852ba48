/*
 * Mutable holder for one ordered snippet's sentence model, kept in a public field that stays null
 * until it is set.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$Builder {
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel sentence;
}
