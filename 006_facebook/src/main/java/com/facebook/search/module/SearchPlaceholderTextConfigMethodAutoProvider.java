/*
 * Supplies the search placeholder text config. The quick experiment controller and the placeholder
 * text experiment are fetched from an injector and passed to
 * GraphSearchModule.getPlaceholderTextConfig, which logs an exposure before returning the config.
 */
package com.facebook.search.module;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.search.abtest.SearchPlaceholderTextQuickExperiment;
import com.facebook.search.interfaces.SearchPlaceholderTextConfig;

public final class SearchPlaceholderTextConfigMethodAutoProvider extends AbstractProvider<SearchPlaceholderTextConfig> {
  public final SearchPlaceholderTextConfig get() {
    return getConfig();
  }

  private static SearchPlaceholderTextConfig getConfig(InjectorLike injector) {
    return GraphSearchModule.getPlaceholderTextConfig((QuickExperimentController)QuickExperimentControllerImpl.getInstance(injector), (SearchPlaceholderTextQuickExperiment)SearchPlaceholderTextQuickExperiment.getInstance(injector));
  }

  /**
   * Does the same lookup as the static overload, with this provider standing in for the injector;
   * every call logs another exposure.
   */
  private SearchPlaceholderTextConfig getConfig() {
    return GraphSearchModule.getPlaceholderTextConfig((QuickExperimentController)QuickExperimentControllerImpl.getInstance(this), (SearchPlaceholderTextQuickExperiment)SearchPlaceholderTextQuickExperiment.getInstance(this));
  }

  public static SearchPlaceholderTextConfig getInstance(InjectorLike injector) {
    return getConfig(injector);
  }
}
