/*
 * Creates a SearchResultsFeedEventsManager for one search context and one feed collection, which
 * are the only two values the caller supplies. Every other constructor argument is resolved
 * through this provider. These include the Android context, the event stream and both event buses,
 * a tasks manager, and mutators for unit items and story likes. The rest are a network future
 * factory, intent and URI helpers, several loggers and an error reporter.
 */
package com.facebook.search.results.fragment.feed;

import android.content.Context;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.feed.rows.STATICDI_MULTIBIND_PROVIDER;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.intent.SearchResultsIntentBuilder;
import com.facebook.search.logging.SearchResultsLogger;
import com.facebook.search.model.SearchResultsContext;
import com.facebook.search.results.futures.SearchResultsNetworkFutureFactory;
import com.facebook.search.results.logging.SearchResultsPerformanceLogger;
import com.facebook.search.results.model.SearchResultsFeedCollection;
import com.facebook.search.results.mutator.SearchResultsStoryLikeMutator;
import com.facebook.search.results.mutator.SearchResultsUnitItemMutator;
import com.facebook.search.results.rows.KeywordSearchAnalyticsLogger;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ui.futures.TasksManager;
import com.facebook.feed.rows.STATICDI_MULTIBIND_PROVIDER$EventsProcessor;

public class SearchResultsFeedEventsManagerProvider extends AbstractAssistedProvider<SearchResultsFeedEventsManager> {
    public final SearchResultsFeedEventsManager createEventsManager(SearchResultsContext searchResultsContext, SearchResultsFeedCollection searchResultsFeedCollection) {
        // Arguments are passed by position, so their order must match the manager's constructor
        // exactly. Context is the only one fetched through the generic getInstance(Class) lookup
        // and then cast. Each of the others comes from its own type's static getInstance(this).
        return new SearchResultsFeedEventsManager(searchResultsContext, searchResultsFeedCollection, (Context) getInstance(Context.class), EventsStream.getInstance(this), FeedEventBus.getInstance(this), FlyoutEventBus.getInstance(this), TasksManager.getInstance(this), SearchResultsUnitItemMutator.getInstance(this), SearchResultsStoryLikeMutator.getInstance(this), SearchResultsNetworkFutureFactory.getInstance(this), STATICDI_MULTIBIND_PROVIDER$EventsProcessor.getInstance(this), SearchResultsIntentBuilder.getInstance(this), DefaultSecureContextHelper.getInstance(this), SearchResultsLogger.getInstance(this), SearchResultsPerformanceLogger.getInstance(this), KeywordSearchAnalyticsLogger.getInstance(this), GraphSearchErrorReporter.getInstance(this), FbUriIntentHandler.getInstance(this));
    }
}
