/*
 * Reports whether the main simple picker experiment is enabled. isEnabled logs an exposure of
 * SimplePickerQE with the QuickExperimentController, then reads that experiment's config and
 * returns its enabled flag. A single manager is created lazily by getInstance inside the singleton
 * scope. getProvider offers a deferred way to reach that same singleton.
 */
package com.facebook.photos.simplepicker.experiment;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class SimplePickerQEManager {

  private static SimplePickerQEManager instance = null;

  private static SimplePickerQEManager createManager(InjectorLike inj) {
    return new SimplePickerQEManager(
        inj.getInstance(QuickExperimentController.class),
        SimplePickerQE.getInstance(inj));
  }

  private final QuickExperimentController controller;
  private final SimplePickerQE qe;

  @Inject
  public SimplePickerQEManager(QuickExperimentController controller, SimplePickerQE qe) {
    this.controller = controller;
    this.qe = qe;
  }

  public boolean isEnabled() {
    // The exposure is recorded on every call, ahead of reading the config, so each check is
    // counted.
    controller.logExposure(qe);
    SimplePickerQE$Config config = controller.getConfig(qe);
    return config.enabled;
  }

  public static SimplePickerQEManager getInstance(@Nullable InjectorLike injector) {
    synchronized (SimplePickerQEManager.class) {
      // The class lock makes creation happen once. While no instance exists, calls with a null
      // injector return null.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte flag = scopeSet.getScope();
        try {
          SingletonScope singleton = injector.getInstance(SingletonScope.class);
          InjectorThreadStack original = singleton.enterScope();
          try {
            instance = createManager(injector.getInjector());
          } finally {
            singleton.exitScope(original);
          }
        } finally {
          scopeSet.exitScope(flag);
        }
      }
    }
    return instance;
  }

  public static Provider<SimplePickerQEManager> getProvider(InjectorLike inj) {
    // isProvider false leaves the provider without a scope-aware injector, so its get creates the
    // manager without entering a scope. Nothing is resolved until get or getValue is called.
    return new Provider_SimplePickerQEManager__com_facebook_photos_simplepicker_experiment_SimplePickerQEManager__INJECTED_BY_TemplateInjector(inj, false);
  }
}
