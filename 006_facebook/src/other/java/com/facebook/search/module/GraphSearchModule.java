/*
 * Holds the selection rules behind the search auto-providers. Each static method receives
 * dependencies or providers that are already resolved and returns the binding to use. Three
 * methods read quick experiment configs and log an exposure. Three others choose between
 * alternatives by a flag or config, and where they are given providers they call get only on the
 * chosen one. The MethodAutoProvider classes in this package call these package-private methods.
 */
package com.facebook.search.module;

import android.annotation.SuppressLint;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.abtest.KeywordSearchQuickExperiment;
import com.facebook.search.abtest.PostSearchQuickExperiment;
import com.facebook.search.abtest.SavedSearchIntegrationQuickExperiment;
import com.facebook.search.abtest.SearchPlaceholderTextQuickExperiment;
import com.facebook.search.api.protocol.FetchSimpleSearchTypeaheadApiMethod;
import com.facebook.search.api.protocol.UberbarSearchMethod;
import com.facebook.search.interfaces.SavedSearchIntegrationConfig;
import com.facebook.search.interfaces.SearchFeatureConfig;
import com.facebook.search.interfaces.SearchPlaceholderTextConfig;
import com.facebook.search.logging.perf.SearchPerfLogger;
import com.facebook.search.logging.perf.SearchPerfLoggerImpl;
import com.facebook.search.logging.perf.SearchPerfNoOpLogger;
import com.facebook.search.suggestions.BaseSuggestionsTypeaheadController;
import com.facebook.search.suggestions.api.FetchGraphSearchTypeaheadApiMethod;
import com.facebook.search.suggestions.api.TypeaheadApiFetchMethod;
import com.facebook.search.suggestions.simplesearch.BaseRemoteTypeaheadFetcher;
import com.facebook.search.suggestions.simplesearch.BatchedRemoteTypeaheadFetcher;
import com.facebook.search.suggestions.simplesearch.RemoteTypeaheadFetcher;
import com.facebook.search.suggestions.simplesearch.SimpleSearchSuggestionsTypeaheadController;

import javax.inject.Provider;

/**
 * The module for the basic graph search functionality.
 */
@SuppressLint("NontrivialConfigureMethod")
public class GraphSearchModule extends AbstractLibraryModule {
  @Override
  protected final void configure() {
    requireModule();
    requireModule();
  }

  static SearchPlaceholderTextConfig getPlaceholderTextConfig(
      final QuickExperimentController quickExperimentController,
      final SearchPlaceholderTextQuickExperiment experiment) {
    // Each call logs an exposure, so every resolution of this config through its auto-provider
    // counts again.
    quickExperimentController.logExposure(experiment);
    return (SearchPlaceholderTextConfig) quickExperimentController.getConfig(experiment);
  }

  static KeywordSearchConfig getKeywordSearchConfig(
      final QuickExperimentController quickExperimentController,
      final KeywordSearchQuickExperiment experiment) {
    quickExperimentController.logExposure(experiment);
    return (KeywordSearchConfig) quickExperimentController.getConfig(experiment);
  }

  static SavedSearchIntegrationConfig getSavedSearchIntegrationConfig(
      final QuickExperimentController quickExperimentController,
      final SavedSearchIntegrationQuickExperiment experiment) {
    // Here the config is read first and the exposure logged after, so if getConfig or the cast
    // fails, no exposure is logged.
    SavedSearchIntegrationConfig config =
        (SavedSearchIntegrationConfig) quickExperimentController.getConfig(experiment);
    quickExperimentController.logExposure(experiment);
    return config;
  }

  static BaseSuggestionsTypeaheadController getSuggestionsTypeaheadController(
      final Provider<SimpleSearchSuggestionsTypeaheadController> controller) {
    // Calls get on every invocation; whether that returns a new controller depends on the
    // provider.
    return controller.get();
  }

  static SearchPerfLogger getSearchPerfLogger(
      final AnalyticsConfig analyticsConfig,
      final SearchPerfLoggerImpl normalLogger,
      final SearchPerfNoOpLogger noOpLogger) {
    // The real logger wins when either flag is on. With perf test on and logging off, normalLogger
    // is still returned; only with both off is noOpLogger returned. The caller has already built
    // both loggers before this choice.
    if (PerfTestConfig.isPerfTestEnabled() || analyticsConfig.isLoggingEnabled()) {
      return normalLogger;
    }
    return noOpLogger;
  }

  static BaseRemoteTypeaheadFetcher getRemoteTypeaheadFetcher(
      final SearchFeatureConfig searchFeatureConfig,
      final Provider<RemoteTypeaheadFetcher> serverFetcher,
      final Provider<BatchedRemoteTypeaheadFetcher> batchedServerFetcher) {
    // Only the selected provider's get runs, so the fetcher that is not chosen is never created
    // here.
    if (searchFeatureConfig.useBatchedTypeaheadFetcher()) {
      return batchedServerFetcher.get();
    } else {
      return serverFetcher.get();
    }
  }

  @TypeaheadApiFetchMethod
  static UberbarSearchMethod getUberbarSearchMethod(
      final PostSearchQuickExperiment.Config postSearchQuickExperimentConfig,
      final Provider<FetchSimpleSearchTypeaheadApiMethod> simpleSearchUberbarSearchMethodProvider,
      final Provider<FetchGraphSearchTypeaheadApiMethod> postSearchUberbarSearchMethodProvider) {
    // When the experiment's enabled flag is true, the graph search typeahead method is used; when
    // it is false, the simple search method is used. In both cases the other provider is left
    // untouched.
    if (postSearchQuickExperimentConfig.enabled) {
      return postSearchUberbarSearchMethodProvider.get();
    } else {
      return simpleSearchUberbarSearchMethodProvider.get();
    }
  }
}
