/*
 * Answers whether the pages picker experiment is on. isEnabled logs an exposure of
 * SimplePickerForPagesQE with the QuickExperimentController, then reads that experiment's config
 * and returns its enabled flag. The manager is a lazily created singleton. getInstance builds it
 * once, inside the singleton scope, from the injector's controller and the experiment's own
 * singleton.
 */
package com.facebook.photos.simplepicker.experiment;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SimplePickerForPagesQEManager {

  private static SimplePickerForPagesQEManager instance = null;

  private static SimplePickerForPagesQEManager createManager(InjectorLike inj) {
    return new SimplePickerForPagesQEManager(
        inj.getInstance(QuickExperimentController.class),
        SimplePickerForPagesQE.getInstance(inj));
  }

  private final QuickExperimentController controller;
  private final SimplePickerForPagesQE pagesQE;

  @Inject
  public SimplePickerForPagesQEManager(QuickExperimentController controller, SimplePickerForPagesQE pagesQE) {
    this.controller = controller;
    this.pagesQE = pagesQE;
  }

  public boolean isEnabled() {
    // The exposure is logged on every call and before the config is read, so each check counts as
    // an exposure whatever the flag's value.
    controller.logExposure(pagesQE);
    SimplePickerForPagesQE$Config pagesConfig = controller.getConfig(pagesQE);
    return pagesConfig.enabled;
  }

  public static SimplePickerForPagesQEManager getInstance(@Nullable InjectorLike injector) {
    synchronized (SimplePickerForPagesQEManager.class) {
      // Locking on the class stops two threads from both creating a manager. A call with a null
      // injector before creation returns null.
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
}
