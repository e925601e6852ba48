/*
 * Supplies the experiment singleton on demand and serves as both Provider and Lazy. get first asks
 * for an existing instance by passing a null injector. Only when none exists does it create one
 * through the scope-unaware injector, entering the scope-aware injector's scope around that
 * creation when there is one.
 */
package com.facebook.mqttlite.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_GeneratedMqttLiteReplaceMqttExperiment__com_facebook_mqttlite_abtest_GeneratedMqttLiteReplaceMqttExperiment__INJECTED_BY_TemplateInjector implements Provider<GeneratedMqttLiteReplaceMqttExperiment>, Lazy<GeneratedMqttLiteReplaceMqttExperiment> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_GeneratedMqttLiteReplaceMqttExperiment__com_facebook_mqttlite_abtest_GeneratedMqttLiteReplaceMqttExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // Read once here and may be null; in that case creation runs without entering a scope.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private GeneratedMqttLiteReplaceMqttExperiment createExperiment() {
    GeneratedMqttLiteReplaceMqttExperiment experiment = GeneratedMqttLiteReplaceMqttExperiment.getInstance(null);
    if (experiment == null) {
      ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // The token from enterScope goes back to exitScope in the finally block, so the scope is
        // left even if creation throws.
        Object prepareScope = this.scopeAwareInjector.enterScope();
        try {
          experiment = GeneratedMqttLiteReplaceMqttExperiment.getInstance(scopeUnawareInjector);
        } finally {
          this.scopeAwareInjector.exitScope(prepareScope);
        }
      } else {
        experiment = GeneratedMqttLiteReplaceMqttExperiment.getInstance(scopeUnawareInjector);
      }
    }
    return experiment;
  }

  @Override
  public GeneratedMqttLiteReplaceMqttExperiment get() {
    return createExperiment();
  }
}
