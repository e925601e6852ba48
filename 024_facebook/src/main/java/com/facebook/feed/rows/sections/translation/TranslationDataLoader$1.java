/*
 * Receives the result of one story-translation query and hands it back to TranslationDataLoader. A
 * failure or an empty result goes to handleFetchError with the id captured from the story at
 * construction. Data goes to storeAndShowTranslation, keyed by the id the response itself carries.
 */
package com.facebook.feed.rows.sections.translation;

import com.facebook.feed.protocol.FetchTranslationsGraphQLModels$TranslatedStoryMessageModel;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class TranslationDataLoader$1 implements FutureCallback {
    final TranslationDataLoader loader;
    final GraphQLStory story;
    String storyId;

    TranslationDataLoader$1(TranslationDataLoader translationDataLoader, GraphQLStory graphQLStory) {
        this.loader = translationDataLoader;
        this.story = graphQLStory;
        // Captured once so both failure paths can report the requested story even when no response
        // data exists.
        this.storyId = graphQLStory.getId();
    }

    @Override
    public final void onSuccess(@Nullable Object result) {
        handleResult((GraphQLResult) result);
    }

    private void handleResult(@Nullable GraphQLResult<FetchTranslationsGraphQLModels$TranslatedStoryMessageModel> graphQLResult) {
        if (graphQLResult == null || graphQLResult.getData() == null) {
            this.loader.handleFetchError(new NullPointerException("Null Story Translation"), this.storyId);
        } else {
            // Checked only on the success path, before the loader's translation map is written.
            this.loader.threadUtil.assertOnUiThread();
            this.loader.storeAndShowTranslation(graphQLResult.getData().getId(),
                    graphQLResult.getData().getTranslatedMessageForViewer());
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        this.loader.handleFetchError(t, this.storyId);
    }
}
