/*
 * Defines a quick experiment whose config carries one boolean read from the experiment parameters
 * under skip_disk_cache_check_for_new_photos, defaulting to false. getConfig forwards to
 * createConfig, which builds a new config object on each call. getInstance keeps one shared
 * instance in a static field and guards it with a class-level lock. It creates the instance only
 * when an injector is given, so a call with a null injector before first creation returns null.
 */
package com.facebook.photos.experiments;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SimplePickerCacheQE implements QuickExperiment<SimplePickerCacheQE$Config> {
  /**
   * Assigned only inside getInstance under the class lock; once set, later calls return it without
   * using their injector.
   */
  private static SimplePickerCacheQE instance;

  private static SimplePickerCacheQE create(InjectorLike injector) {
    return new SimplePickerCacheQE();
  }

  public SimplePickerCacheQE$Config createConfig(QuickExperimentParameters parameters) {
    // When the parameter is absent, the config flag is false.
    return new SimplePickerCacheQE$Config(parameters.getBoolean("skip_disk_cache_check_for_new_photos", false));
  }

  @Override
  public SimplePickerCacheQE$Config getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }

  @Inject
  public SimplePickerCacheQE() {
  }

  public static SimplePickerCacheQE getInstance(@Nullable InjectorLike injector) {
    // Keeps the scope value read before entering the singleton scope so the outer finally can
    // restore it.
    byte READ = 0;
    synchronized (SimplePickerCacheQE.class) {
      if (instance == null) {
        if (injector != null) {
          // The singleton is built inside the singleton scope; scope state is restored afterwards.
          ScopeSet scopeSet = ScopeSet.get();
          READ = scopeSet.getScope();
          try {
            SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
            // The value returned here must be handed back to exitScope, which the inner finally
            // does.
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
