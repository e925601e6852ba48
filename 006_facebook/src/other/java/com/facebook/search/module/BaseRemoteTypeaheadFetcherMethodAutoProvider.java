/*
 * Chooses the remote typeahead fetcher. It reads the search feature config and providers for the
 * plain and batched fetchers, and GraphSearchModule.getRemoteTypeaheadFetcher builds only the one
 * the config selects. getInstance makes the choice with a given injector; get makes it with this
 * provider as the injector.
 */
package com.facebook.search.module;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.SearchFeatureConfigMethodAutoProvider;
import com.facebook.search.interfaces.SearchFeatureConfig;
import com.facebook.search.suggestions.simplesearch.BaseRemoteTypeaheadFetcher;
import com.facebook.search.suggestions.simplesearch.BatchedRemoteTypeaheadFetcher;
import com.facebook.search.suggestions.simplesearch.RemoteTypeaheadFetcher;

public final class BaseRemoteTypeaheadFetcherMethodAutoProvider extends AbstractProvider<BaseRemoteTypeaheadFetcher> {
  public final BaseRemoteTypeaheadFetcher get() {
    return getFetcher();
  }

  private static BaseRemoteTypeaheadFetcher getFetcher(InjectorLike injector) {
    return GraphSearchModule.getRemoteTypeaheadFetcher((SearchFeatureConfig)SearchFeatureConfigMethodAutoProvider.getConfig(), RemoteTypeaheadFetcher.getProvider(injector), BatchedRemoteTypeaheadFetcher.getProvider(injector));
  }

  /**
   * The feature config comes from a static call that takes no injector, so only the two fetcher
   * providers are tied to this provider.
   */
  private BaseRemoteTypeaheadFetcher getFetcher() {
    return GraphSearchModule.getRemoteTypeaheadFetcher((SearchFeatureConfig)SearchFeatureConfigMethodAutoProvider.getConfig(), RemoteTypeaheadFetcher.getProvider(this), BatchedRemoteTypeaheadFetcher.getProvider(this));
  }

  public static BaseRemoteTypeaheadFetcher getInstance(InjectorLike injector) {
    return getFetcher(injector);
  }
}
