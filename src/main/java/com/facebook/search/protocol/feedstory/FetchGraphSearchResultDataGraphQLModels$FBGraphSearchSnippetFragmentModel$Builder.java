package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that FBGraphSearchSnippetFragmentModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$Builder {
    @Nullable
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel sentence;
}
