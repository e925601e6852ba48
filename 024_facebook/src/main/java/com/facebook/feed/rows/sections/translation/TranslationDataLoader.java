/*
 * Fetches a story's translated text through a GraphQL query, keeps successful results in a map
 * keyed by story id, and announces each outcome as a ShowTranslationEvent on the events stream.
 * fetchTranslation starts the query and registers a TranslationDataLoader$1 callback, which calls
 * back into handleFetchError or storeAndShowTranslation. hasTranslation and getTranslation then
 * read the map, which only storeAndShowTranslation fills.
 */
package com.facebook.feed.rows.sections.translation;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.debug.log.BLog;
import com.facebook.feed.protocol.FetchTranslationsGraphQL;
import com.facebook.feed.protocol.FetchTranslationsGraphQLInterfaces$TranslatedStoryMessage$TranslatedMessageForViewer;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLQueryFuture;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.inject.Inject;

public class TranslationDataLoader {
    private static final Class<?> logTag = TranslationDataLoader.class;

    private final GraphQLQueryExecutor queryExecutor;
    private final EventsStream eventsStream;
    /**
     * Holds only non-null translations; a story whose fetch failed or returned no translation has
     * no entry, so hasTranslation stays false for it.
     */
    private final Map<String, FetchTranslationsGraphQLInterfaces$TranslatedStoryMessage$TranslatedMessageForViewer> translations;
    final AndroidThreadUtil threadUtil;

    private static TranslationDataLoader createInstance(InjectorLike injector) {
        return new TranslationDataLoader(
                GraphQLQueryExecutor.getInstance(injector),
                DefaultAndroidThreadUtil.getInstance(injector),
                EventsStream.getInstance(injector));
    }

    /**
     * Builds a fresh loader on each call, so each caller gets its own empty translation map.
     */
    public static TranslationDataLoader getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public TranslationDataLoader(
            GraphQLQueryExecutor queryExecutor,
            AndroidThreadUtil threadUtil,
            EventsStream eventsStream) {
        this.queryExecutor = queryExecutor;
        this.threadUtil = threadUtil;
        this.eventsStream = eventsStream;
        this.translations = Maps.newHashMap();
    }

    public final void fetchTranslation(GraphQLStory story) {
        GraphQLQueryFuture translationFuture = queryExecutor.execute(
                GraphQLRequest.create(
                        FetchTranslationsGraphQL.createQuery().setStoryId(story.getId())));
        // The result comes back through the thread util's UI-thread callback registration; nothing
        // is stored until that callback reaches storeAndShowTranslation.
        threadUtil.addUiThreadCallback(translationFuture, new TranslationDataLoader$1(this, story));
    }

    public final boolean hasTranslation(GraphQLStory story) {
        return translations.containsKey(story.getId());
    }

    /**
     * Expects hasTranslation to be true for the story; for an id never stored, the map lookup
     * yields null.
     */
    public final String getTranslation(GraphQLStory story) {
        return translations.get(story.getId()).getText();
    }

    void handleFetchError(Throwable t, String storyId) {
        BLog.error(logTag, "Cannot fetch translation for story.", t);
        // The event carries null text, the same value storeAndShowTranslation posts when the
        // response has no translation.
        eventsStream.post(new ShowTranslationEvent(storyId, null));
    }

    void storeAndShowTranslation(String storyId, FetchTranslationsGraphQLInterfaces$TranslatedStoryMessage$TranslatedMessageForViewer translation) {
        if (translation == null) {
            eventsStream.post(new ShowTranslationEvent(storyId, null));
            return;
        }
        // A repeat fetch for the same id replaces the earlier entry.
        translations.put(storyId, translation);
        eventsStream.post(new ShowTranslationEvent(storyId, translation.getText()));
    }
}
