/*
 * Reports whether the simple picker cache experiment asks to skip the disk cache check for new
 * photos. It combines a QuickExperimentController with the SimplePickerCacheQE singleton. Each
 * query logs an exposure for the experiment before reading its config through the controller,
 * whatever the flag's value turns out to be. The manager itself is a lazily built singleton.
 * getInstance creates it under a class lock inside the singleton scope, pulls both dependencies
 * from the injector, and returns null when given no injector before first creation.
 */
package com.facebook.photos.experiments;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SimplePickerCacheQEManager {
  private static SimplePickerCacheQEManager instance;
  private final QuickExperimentController quickExperimentController;
  private final SimplePickerCacheQE simplePickerCacheQE;

  private static SimplePickerCacheQEManager create(InjectorLike injector) {
    // SimplePickerCacheQE.getInstance takes its own class lock while this class's lock is already
    // held, so the two locks are acquired in that order.
    return new SimplePickerCacheQEManager(injector.getInstance(QuickExperimentController.class), SimplePickerCacheQE.getInstance(injector));
  }

  @Inject
  public SimplePickerCacheQEManager(QuickExperimentController quickExperimentController, SimplePickerCacheQE simplePickerCacheQE) {
    this.quickExperimentController = quickExperimentController;
    this.simplePickerCacheQE = simplePickerCacheQE;
  }

  public boolean isSkipDiskCacheCheckEnabled() {
    // Exposure is logged on every call, before the config is read, so repeated queries log
    // repeatedly.
    this.quickExperimentController.logExposure(this.simplePickerCacheQE);
    return this.quickExperimentController.getConfig(this.simplePickerCacheQE).skipDiskCacheCheckForNewPhotos;
  }

  public static SimplePickerCacheQEManager getInstance(@Nullable InjectorLike injector) {
    byte READ = 0;
    synchronized (SimplePickerCacheQEManager.class) {
      if (instance == null) {
        if (injector != null) {
          // The singleton is built inside the singleton scope; scope state is restored afterwards.
          ScopeSet scopeSet = ScopeSet.get();
          // Saves the current scope so the outer finally can restore it after the singleton scope
          // is exited.
          READ = scopeSet.getScope();
          try {
            SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack leakedScope = singletonScope.enterScope();
            try {
              instance = create(injector.getInjector());
            } finally {
              singletonScope.exitScope(leakedScope);
            }
          } finally {
            scopeSet.exitScope(READ);
          }
        }
      }
    }
    return instance;
  }
}
