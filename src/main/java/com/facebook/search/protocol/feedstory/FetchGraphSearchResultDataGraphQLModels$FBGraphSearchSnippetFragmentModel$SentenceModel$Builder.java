package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that SentenceModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel$Builder {
    @Nullable
    public String text;
}
