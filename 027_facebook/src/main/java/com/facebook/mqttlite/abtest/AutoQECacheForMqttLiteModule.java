/*
 * Holds one lazily resolved config for the MqttLite replace-MQTT experiment, shared as a
 * process-wide singleton. getConfig asks the controller to prepare the experiment, then reads its
 * config and keeps it. clearConfig drops the kept config, so the next read prepares and reads
 * again. The experiment itself comes through a Lazy, so it is only built when a config is first
 * needed. getInstance builds the singleton once, under the application injector and inside the
 * singleton scope.
 */
package com.facebook.mqttlite.abtest;

import com.facebook.abtest.qe.bootstrap.autoqe.AutoQECache;
import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoQECacheForMqttLiteModule implements AutoQECache {
  /**
   * Volatile so that the unlocked null check in getInstance sees a fully built object.
   */
  private static volatile AutoQECacheForMqttLiteModule instance;
  /**
   * Volatile for the double-checked read in getConfig; null means the config was never resolved or
   * has been cleared.
   */
  private volatile GeneratedMqttLiteReplaceMqttExperiment$Config config;
  private final QuickExperimentController controller;
  private Lazy<GeneratedMqttLiteReplaceMqttExperiment> experimentLazy;

  private static AutoQECacheForMqttLiteModule createInstance(InjectorLike injectorLike) {
    return new AutoQECacheForMqttLiteModule(QuickExperimentControllerImpl.getInstance(injectorLike), GeneratedMqttLiteReplaceMqttExperiment.getLazy(injectorLike));
  }

  @Inject
  public AutoQECacheForMqttLiteModule(QuickExperimentController controller, Lazy<GeneratedMqttLiteReplaceMqttExperiment> experimentLazy) {
    this.controller = controller;
    this.experimentLazy = experimentLazy;
  }

  // Resolves the experiment config once and caches it until cleared.
  public final GeneratedMqttLiteReplaceMqttExperiment$Config getConfig() {
    if (this.config == null) {
      synchronized (this) {
        if (this.config == null) {
          // Prepare has to run on the controller before getConfig; both calls use the experiment
          // from the same Lazy.
          this.controller.prepareExperiment((BaseQuickExperiment) this.experimentLazy.get());
          this.config = (GeneratedMqttLiteReplaceMqttExperiment$Config) this.controller.getConfig((BaseQuickExperiment) this.experimentLazy.get());
        }
      }
    }
    return this.config;
  }

  public final void clearConfig() {
    this.config = null;
  }

  /**
   * Returns null when no instance exists yet and the injector is null; a non-null injector is used
   * only on the call that creates the instance. The finally blocks restore the saved scope state
   * even if creation throws.
   */
  public static AutoQECacheForMqttLiteModule getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (AutoQECacheForMqttLiteModule.class) {
        if (instance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte savedState = scopeSet.getScope();
            try {
              InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                instance = createInstance(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(stack);
              }
            } finally {
              scopeSet.exitScope(savedState);
            }
          }
        }
      }
    }
    return instance;
  }
}
