/*
 * Declares the graph search bindings for the injector. configure wires a service handler to the
 * GraphSearchDataQueue annotation and adds fragment factory initializers and a menu provider to
 * multi-bindings. onInjectorReady then registers an operation against that same queue annotation.
 * The provider methods pick concrete implementations from runtime configuration: a real or no-op
 * perf logger, and a batched or plain remote fetcher. The two static helpers read experiment
 * configs and log exposure to them.
 */
package com.facebook.search.module;

import android.annotation.SuppressLint;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.feed.rows.sections.header.MenuProvider;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorModule;
import com.facebook.inject.ProviderMethod;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.abtest.KeywordSearchQuickExperiment;
import com.facebook.search.abtest.SavedSearchIntegrationQuickExperiment;
import com.facebook.search.fragmentfactory.GraphSearchFragmentFactoryInitializer;
import com.facebook.search.fragmentfactory.NewsFragmentFactoryInitializer;
import com.facebook.search.fragmentfactory.NewsSeeMoreFragmentFactoryInitializer;
import com.facebook.search.interfaces.SavedSearchIntegrationConfig;
import com.facebook.search.interfaces.SearchFeatureConfig;
import com.facebook.search.keyword.ui.SearchMenuProvider;
import com.facebook.search.liveconversations.LiveConversationsFragmentFactoryInitializer;
import com.facebook.search.logging.perf.SearchPerfLogger;
import com.facebook.search.logging.perf.SearchPerfLoggerImpl;
import com.facebook.search.logging.perf.SearchPerfNoOpLogger;
import com.facebook.search.service.GraphSearchDataQueue;
import com.facebook.search.service.GraphSearchServiceHandler;
import com.facebook.search.suggestions.BaseSuggestionsTypeaheadController;
import com.facebook.search.suggestions.simplesearch.BaseRemoteTypeaheadFetcher;
import com.facebook.search.suggestions.simplesearch.BatchedRemoteTypeaheadFetcher;
import com.facebook.search.suggestions.simplesearch.RemoteTypeaheadFetcher;
import com.facebook.search.suggestions.simplesearch.SimpleSearchSuggestionsTypeaheadController;
import com.facebook.ui.typeahead.TypeaheadQueryCache;

import javax.inject.Provider;
import javax.inject.Singleton;

@SuppressLint({"NontrivialConfigureMethod"})
@InjectorModule
public class GraphSearchModule extends AbstractLibraryModule {
    protected void configure() {
        getBinder();
        // Any BlueServiceHandler requested with the GraphSearchDataQueue annotation resolves to
        // GraphSearchServiceHandler.
        bind(BlueServiceHandler.class).annotatedWith(GraphSearchDataQueue.class).to(GraphSearchServiceHandler.class);
        // Adds four initializers to the IFragmentFactoryInitializer set, so consumers of that set
        // receive all of them.
        bindMulti(IFragmentFactoryInitializer.class)
            .add(LiveConversationsFragmentFactoryInitializer.class)
            .add(NewsSeeMoreFragmentFactoryInitializer.class)
            .add(NewsFragmentFactoryInitializer.class)
            .add(GraphSearchFragmentFactoryInitializer.class);
        bindMulti(MenuProvider.class).add(SearchMenuProvider.class);
    }

    @Override
    public void onInjectorReady(FbInjector injector) {
        // The superclass hook runs before the registration below.
        super.onInjectorReady(injector);
        // Ties the custom filter value typeahead operation to the same queue annotation that
        // configure binds to GraphSearchServiceHandler. This needs the finished injector to obtain
        // the registry.
        injector.getInstance(BlueServiceRegistry.class).register(GraphSearchServiceHandler.FETCH_CUSTOM_FILTER_VALUE_TYPEAHEAD, GraphSearchDataQueue.class);
    }

    @ProviderMethod
    static BaseSuggestionsTypeaheadController provideBaseSuggestionsTypeaheadController(Provider<SimpleSearchSuggestionsTypeaheadController> simpleSearchSuggestionsTypeaheadController) {
        return (BaseSuggestionsTypeaheadController) simpleSearchSuggestionsTypeaheadController.get();
    }

    @ProviderMethod
    static SearchPerfLogger provideSearchPerfLogger(PerfTestConfig perfTestConfig, AnalyticsConfig analyticsConfig, SearchPerfLoggerImpl perfLoggerReal, SearchPerfNoOpLogger perfLoggerNoOp) {
        if (perfTestConfig.isPerfTesting()) {
            return perfLoggerReal;
        }
        if (analyticsConfig.isPerfLoggingEnabled()) {
            return perfLoggerReal;
        }
        return perfLoggerNoOp;
    }

    @ProviderMethod
    static BaseRemoteTypeaheadFetcher provideBaseRemoteTypeaheadFetcher(SearchFeatureConfig searchFeatureConfig, Provider<RemoteTypeaheadFetcher> remoteTypeaheadFetcherProvider, Provider<BatchedRemoteTypeaheadFetcher> batchedRemoteTypeaheadFetcherProvider) {
        if (searchFeatureConfig.shouldBatchTypeaheadRequests()) {
            return (BaseRemoteTypeaheadFetcher) batchedRemoteTypeaheadFetcherProvider.get();
        }
        return (BaseRemoteTypeaheadFetcher) remoteTypeaheadFetcherProvider.get();
    }

    @ProviderMethod
    @Singleton
    static TypeaheadQueryCache provideTypeaheadQueryCache() {
        return new TypeaheadQueryCache();
    }

    /**
     * Logs an exposure to the keyword search experiment before returning its config.
     */
    static KeywordSearchConfig getKeywordSearchConfig(QuickExperimentController quickExperimentController, KeywordSearchQuickExperiment keywordSearchQuickExperiment) {
        quickExperimentController.logExposure(keywordSearchQuickExperiment);
        return quickExperimentController.getConfig(keywordSearchQuickExperiment);
    }

    /**
     * Reads the saved search config, then logs an exposure to its experiment.
     */
    static SavedSearchIntegrationConfig getSavedSearchIntegrationConfig(QuickExperimentController quickExperimentController, SavedSearchIntegrationQuickExperiment savedSearchIntegrationQuickExperiment) {
        SavedSearchIntegrationConfig config = quickExperimentController.getConfig(savedSearchIntegrationQuickExperiment);
        quickExperimentController.logExposure(savedSearchIntegrationQuickExperiment);
        return config;
    }
}
