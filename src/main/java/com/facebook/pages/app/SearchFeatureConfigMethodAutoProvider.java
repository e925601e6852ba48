/*
 * Supplies the search feature config. get always returns the DEFAULT constant, while getProvider
 * defers to whatever the injector binds.
 */
package com.facebook.pages.app;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.search.interfaces.SearchFeatureConfig;

import javax.inject.Provider;

/**
 * The search features of this app: the defaults, as BootstrapModule binds them.
 */
public final class SearchFeatureConfigMethodAutoProvider extends AbstractProvider<SearchFeatureConfig> {
  public static SearchFeatureConfig provideSearchFeatureConfig() {
    return SearchFeatureConfig.DEFAULT;
  }

  /**
   * Unlike get, this does not return DEFAULT directly. It asks the injector for its own
   * SearchFeatureConfig provider, so the value follows the injector's binding.
   */
  public static Provider<SearchFeatureConfig> getProvider(InjectorLike injector) {
    return injector.getProvider(SearchFeatureConfig.class);
  }

  @Override
  public SearchFeatureConfig get() {
    return provideSearchFeatureConfig();
  }
}
