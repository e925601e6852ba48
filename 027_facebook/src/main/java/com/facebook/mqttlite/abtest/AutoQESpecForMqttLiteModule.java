/*
 * Registers the one MqttLite replace-MQTT quick experiment specification and exposes its config by
 * delegating to the shared cache singleton. The specification set is static and immutable and is
 * built once when the class loads, so every instance returns the same set. getInstance creates the
 * singleton under the application injector, and that step also creates or reuses the cache
 * singleton.
 */
package com.facebook.mqttlite.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoQESpecForMqttLiteModule implements QuickExperimentSpecificationHolder {
  private static volatile AutoQESpecForMqttLiteModule instance;
  /**
   * Single entry that names the experiment and its class, with the flag set to false; the name
   * matches the one the experiment class reports.
   */
  private static final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_mqttlite_replace_mqtt_qe").setExperimentClass(GeneratedMqttLiteReplaceMqttExperiment.class).setFlag(false).build());
  private final AutoQECacheForMqttLiteModule autoQeCache;

  private static AutoQESpecForMqttLiteModule createInstance(InjectorLike injectorLike) {
    return new AutoQESpecForMqttLiteModule(AutoQECacheForMqttLiteModule.getInstance(injectorLike));
  }

  @Inject
  public AutoQESpecForMqttLiteModule(AutoQECacheForMqttLiteModule autoQeCache) {
    this.autoQeCache = autoQeCache;
  }

  /**
   * Nothing is cached here; each call goes to the cache, which resolves the config at most once
   * until it is cleared.
   */
  public final GeneratedMqttLiteReplaceMqttExperiment$Config getConfig() {
    return this.autoQeCache.getConfig();
  }

  /**
   * Uses the same double-checked creation as the cache, so it returns null while no instance
   * exists and the injector is null.
   */
  public static AutoQESpecForMqttLiteModule getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (AutoQESpecForMqttLiteModule.class) {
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

  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
