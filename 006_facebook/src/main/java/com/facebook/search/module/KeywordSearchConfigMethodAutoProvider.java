/*
 * Supplies the keyword search experiment config. It fetches the quick experiment controller and
 * the keyword search experiment from an injector and passes both to
 * GraphSearchModule.getKeywordSearchConfig, which logs an exposure and returns the config.
 * getInstance does the lookup at once with a given injector, while getProvider returns a Provider
 * that waits until its get is called.
 */
package com.facebook.search.module;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.abtest.KeywordSearchQuickExperiment;

import javax.inject.Provider;

public final class KeywordSearchConfigMethodAutoProvider extends AbstractProvider<KeywordSearchConfig> {
  /**
   * Resolves through this provider itself, so each call repeats the lookup and logs another
   * exposure.
   */
  public final KeywordSearchConfig get() {
    return getConfig();
  }

  private static KeywordSearchConfig getConfig(InjectorLike injector) {
    return GraphSearchModule.getKeywordSearchConfig((QuickExperimentController)QuickExperimentControllerImpl.getInstance(injector), KeywordSearchQuickExperiment.getInstance(injector));
  }

  /**
   * Works like the static overload, but this provider stands in for the injector in both lookups.
   */
  private KeywordSearchConfig getConfig() {
    return GraphSearchModule.getKeywordSearchConfig((QuickExperimentController)QuickExperimentControllerImpl.getInstance(this), KeywordSearchQuickExperiment.getInstance(this));
  }

  public static KeywordSearchConfig getInstance(InjectorLike injector) {
    return getConfig(injector);
  }

  public static Provider<KeywordSearchConfig> getProvider(InjectorLike injector) {
    return new Provider_KeywordSearchConfigMethodAutoProvider__com_facebook_search_abtest_KeywordSearchConfig__INJECTED_BY_TemplateInjector(injector);
  }
}
