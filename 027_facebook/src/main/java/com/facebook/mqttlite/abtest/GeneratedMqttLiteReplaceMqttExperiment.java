/*
 * Defines the MqttLite replace-MQTT quick experiment: it names the experiment and wraps the
 * parameters the framework supplies in a new config object. It keeps no state of its own, so its
 * singleton is built with no dependencies. getInstance creates it once inside the singleton scope.
 * getLazy returns a provider that puts off that creation until the experiment is first needed.
 */
package com.facebook.mqttlite.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GeneratedMqttLiteReplaceMqttExperiment implements QuickExperiment<GeneratedMqttLiteReplaceMqttExperiment$Config> {
  private static volatile GeneratedMqttLiteReplaceMqttExperiment instance;

  /**
   * Builds a new config on every call; callers that want one shared config go through the cache,
   * which stores the result.
   */
  public final GeneratedMqttLiteReplaceMqttExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
    return new GeneratedMqttLiteReplaceMqttExperiment$Config(quickExperimentParameters);
  }

  private static GeneratedMqttLiteReplaceMqttExperiment createInstance(InjectorLike injectorLike) {
    return new GeneratedMqttLiteReplaceMqttExperiment();
  }

  @Inject
  public GeneratedMqttLiteReplaceMqttExperiment() {
  }

  public final String getExperimentName() {
    return "android_mqttlite_replace_mqtt_qe";
  }

  /**
   * Returns null if it is called with a null injector before the instance exists; the provider
   * relies on this to check for an existing instance first.
   */
  public static GeneratedMqttLiteReplaceMqttExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (GeneratedMqttLiteReplaceMqttExperiment.class) {
        if (instance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte savedState = scopeSet.getScope();
            try {
              InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                injector.getApplicationInjector();
                instance = createInstance(injector);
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

  public static Lazy<GeneratedMqttLiteReplaceMqttExperiment> getLazy(InjectorLike injector) {
    return new Provider_GeneratedMqttLiteReplaceMqttExperiment__com_facebook_mqttlite_abtest_GeneratedMqttLiteReplaceMqttExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
