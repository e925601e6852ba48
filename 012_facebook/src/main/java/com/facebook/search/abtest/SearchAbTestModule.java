/*
 * Library module for the search experiments: configure installs the generated bindings, and four
 * static helpers each turn an experiment object into its config through a
 * QuickExperimentController. Every helper first calls prepareExperiment and only then getConfig on
 * the same experiment, returning the controller's result unchanged.
 */
package com.facebook.search.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractLibraryModule;

import javax.inject.Provider;

public class SearchAbTestModule extends AbstractLibraryModule {

    @Override
    protected final void configure() {
        // Registers the generated bindings of this module, if the build holds them.
        installAutoBindings();
    }

    static PostSearchQuickExperiment.Config getPostSearchConfig(
        QuickExperimentController quickExperimentController,
        PostSearchQuickExperiment postSearchQuickExperiment) {

        quickExperimentController.prepareExperiment(postSearchQuickExperiment);
        return quickExperimentController.getConfig(postSearchQuickExperiment);
    }

    static RecentSearchCacheConfig getRecentSearchCacheConfig(
        QuickExperimentController quickExperimentController,
        Provider<RecentSearchCacheQuickExperiment> experimentProvider) {

      // Only this helper takes a Provider, and it pulls the experiment from it on each call, so
      // how many experiment instances exist depends on that provider.
      // RecentSearchCacheConfigMethodAutoProvider supplies the provider when it builds the cache
      // config.
      RecentSearchCacheQuickExperiment recentSearchCacheQuickExperiment =
          experimentProvider.get();

      quickExperimentController.prepareExperiment(recentSearchCacheQuickExperiment);
      return
          quickExperimentController.getConfig(recentSearchCacheQuickExperiment);
    }

    static BootstrapFeatureConfig getBootstrapFeatureConfig(
            QuickExperimentController quickExperimentController,
            BootstrapQuickExperiment bootstrapQuickExperiment) {

        quickExperimentController.prepareExperiment(bootstrapQuickExperiment);
        return quickExperimentController.getConfig(bootstrapQuickExperiment);
    }

    static NetworkRetryConfig getNetworkRetryConfig(
            QuickExperimentController quickExperimentController,
            NetworkRetryQuickExperiment networkRetryQuickExperiment) {

        quickExperimentController.prepareExperiment(networkRetryQuickExperiment);
        return quickExperimentController.getConfig(networkRetryQuickExperiment);
    }
}
