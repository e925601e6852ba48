/*
 * Assisted factory for KeywordSearchEventSubscriberManager. The caller supplies the query supplier
 * and results collection for one search. Every other dependency is taken from the injector when
 * create runs, so a separate manager can be made for each results screen.
 */
package com.facebook.search.keyword.events;

import android.content.ComponentName;
import android.content.Context;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.content.SecureContextHelper;
import com.facebook.feed.rows.STATICDI_MULTIBIND_PROVIDER$EventsProcessor;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.keyword.KeywordQueryFunctionSupplier;
import com.facebook.search.keyword.model.KeywordSearchResultsCollection;
import com.facebook.search.keyword.mutator.KeywordSearchMutatedModuleFactory;
import com.facebook.search.logging.BrowseAnalyticHelper;
import com.facebook.search.logging.NewsSearchAnalyticsLogger;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ui.futures.TasksManager;

public class KeywordSearchEventSubscriberManagerProvider extends AbstractAssistedProvider<KeywordSearchEventSubscriberManager> {
    /**
     * The component-name provider is looked up by its FragmentChromeActivity annotation. The event
     * processors come as the multibound set.
     */
    public final KeywordSearchEventSubscriberManager create(KeywordQueryFunctionSupplier keywordQueryFunctionSupplier, KeywordSearchResultsCollection keywordSearchResultsCollection) {
        return new KeywordSearchEventSubscriberManager(keywordQueryFunctionSupplier, keywordSearchResultsCollection, getInstance(Context.class), EventsStream.getInstance(this), FeedEventBus.getInstance(this), FlyoutEventBus.getInstance(this), TasksManager.getInstance(this), KeywordSearchMutatedModuleFactory.getInstance(this), KeywordSearchNetworkFutureFactory.getInstance(this), STATICDI_MULTIBIND_PROVIDER$EventsProcessor.getSet(this), GraphQLLinkExtractor.getInstance(this), FbUriIntentHandler.getInstance(this), BrowseAnalyticHelper.getInstance(this), NewsSearchAnalyticsLogger.getInstance(this), getProviderWithAnnotation(ComponentName.class, FragmentChromeActivity.class), getInstance(SecureContextHelper.class));
    }
}
