/*
 * Decides once, through getInstance, whether the scroll-away navigation experiment is on for this
 * device. The constructor logs an exposure for the experiment and reads its config through the
 * controller. It then combines that config with the platform version and the tablet flag into the
 * final enabled field. Because instances are shared through the lock-guarded singleton accessor,
 * this logging and evaluation run when that instance is first built.
 */
package com.facebook.caspian.abtest;

import android.os.Build;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.tablet.Boolean_IsTabletMethodAutoProvider;
import com.facebook.tablet.IsTablet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CaspianExperimentConfiguration {
  private static volatile CaspianExperimentConfiguration INSTANCE;

  /**
   * Fixed at construction, so later config changes on the controller do not update it.
   */
  public final boolean enabled;

  public static CaspianExperimentConfiguration getInstance(@Nullable final InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (CaspianExperimentConfiguration.class) {
        if (INSTANCE == null && injector != null) {
          final ScopeSet $previous = ScopeSet.get();
          final byte $scopesEntered = $previous.enterSingletonScope();
          try {
            SingletonScope scope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack $scopedObjectsStack = scope.enterScope();
            try {
              CaspianExperimentConfiguration _UL_INSTANCE;
              _UL_INSTANCE = create(injector.getApplicationInjector());
              INSTANCE = _UL_INSTANCE;
            } finally {
              SingletonScope.exitScope($scopedObjectsStack);
            }
          } finally {
            $previous.exitScope($scopesEntered);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static CaspianExperimentConfiguration create(final InjectorLike injectorLike) {
    // Each dependency, including the tablet flag, is resolved through its own singleton accessor.
    return new CaspianExperimentConfiguration(
          (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike),
          CaspianQuickExperiment.getInstance(injectorLike),
          Boolean_IsTabletMethodAutoProvider.getInstance(injectorLike)
            );
  }

  @Inject
  public CaspianExperimentConfiguration(
      QuickExperimentController quickExperimentController,
      CaspianQuickExperiment caspianQE,
      @IsTablet Boolean isTablet
      ) {
    // The exposure is logged before any device check. It is therefore recorded even on tablets or
    // old platform versions, where enabled ends up false.
    quickExperimentController.logExposure(caspianQE);
    // Typed as CaspianQuickExperiment.Config through the experiment's type parameter.
    CaspianQuickExperiment.Config cfg = quickExperimentController.getConfig(caspianQE);
    // Only enabled above API 10 and on non-tablet devices
    this.enabled = (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) && !isTablet && cfg.enabled;
  }
}
