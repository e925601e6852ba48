/*
 * Mutable holder for a sentence's text; the public field stays null until it is set.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel$Builder {
    @Nullable
    public String text;
}
