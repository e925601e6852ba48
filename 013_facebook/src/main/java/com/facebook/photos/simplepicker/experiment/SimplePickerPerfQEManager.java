/*
 * Gates the grid cursor adapter experiment. isEnabled records an exposure of
 * SimplePickerGridCursorAdapterQE, fetches its config from the QuickExperimentController and
 * returns the enabled flag. One shared manager is built lazily by getInstance, which enters the
 * singleton scope and takes the controller and the experiment singleton from the injector.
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
public class SimplePickerPerfQEManager {

  private static SimplePickerPerfQEManager instance = null;

  private static SimplePickerPerfQEManager createManager(InjectorLike inj) {
    // The experiment singleton is requested with the same injector, so it is created here as well
    // if it does not exist yet.
    return new SimplePickerPerfQEManager(
        inj.getInstance(QuickExperimentController.class),
        SimplePickerGridCursorAdapterQE.getInstance(inj));
  }

  private final QuickExperimentController controller;
  private final SimplePickerGridCursorAdapterQE gridCursorQE;

  @Inject
  public SimplePickerPerfQEManager(QuickExperimentController controller, SimplePickerGridCursorAdapterQE gridCursorQE) {
    this.controller = controller;
    this.gridCursorQE = gridCursorQE;
  }

  public boolean isEnabled() {
    // Because the exposure is logged before the config is read, every isEnabled call counts as an
    // exposure, even when the flag is false.
    controller.logExposure(gridCursorQE);
    SimplePickerGridCursorAdapterQE$Config gridCursorConfig = controller.getConfig(gridCursorQE);
    return gridCursorConfig.enabled;
  }

  public static SimplePickerPerfQEManager getInstance(@Nullable InjectorLike injector) {
    synchronized (SimplePickerPerfQEManager.class) {
      // A first call with a null injector creates nothing and returns null. Later calls return the
      // cached manager.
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
