/*
 * Supplies the saved search integration config. It fetches the quick experiment controller and the
 * saved search integration experiment from an injector and passes them to
 * GraphSearchModule.getSavedSearchIntegrationConfig, which reads the config and then logs an
 * exposure. getInstance runs the lookup at once with a given injector, while getProvider returns a
 * Provider that waits until get.
 */
package com.facebook.search.module;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.search.abtest.SavedSearchIntegrationQuickExperiment;
import com.facebook.search.interfaces.SavedSearchIntegrationConfig;

import javax.inject.Provider;

public final class SavedSearchIntegrationConfigMethodAutoProvider extends AbstractProvider<SavedSearchIntegrationConfig> {
  /**
   * Uses this provider itself as the injector, so every call repeats both lookups and logs a fresh
   * exposure.
   */
  public final SavedSearchIntegrationConfig get() {
    return getConfig();
  }

  private static SavedSearchIntegrationConfig getConfig(InjectorLike injector) {
    return GraphSearchModule.getSavedSearchIntegrationConfig((QuickExperimentController)QuickExperimentControllerImpl.getInstance(injector), SavedSearchIntegrationQuickExperiment.getInstance(injector));
  }

  private SavedSearchIntegrationConfig getConfig() {
    return GraphSearchModule.getSavedSearchIntegrationConfig((QuickExperimentController)QuickExperimentControllerImpl.getInstance(this), SavedSearchIntegrationQuickExperiment.getInstance(this));
  }

  public static SavedSearchIntegrationConfig getInstance(InjectorLike injector) {
    return getConfig(injector);
  }

  public static Provider<SavedSearchIntegrationConfig> getProvider(InjectorLike injector) {
    return new Provider_SavedSearchIntegrationConfigMethodAutoProvider__com_facebook_search_interfaces_SavedSearchIntegrationConfig__INJECTED_BY_TemplateInjector(injector);
  }
}
