/*
 * Calls GeneratedQueuedStateExperiment.getInstance with the stored injector on every get, so this
 * provider holds no instance of its own.
 */
package com.facebook.messaging.connectivity.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Provider;

/**
 * Provider and Lazy for the GeneratedQueuedStateExperiment singleton: every get returns the one shared instance.
 */
public class Provider_GeneratedQueuedStateExperiment__com_facebook_messaging_connectivity_abtest_GeneratedQueuedStateExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedQueuedStateExperiment>, Provider<GeneratedQueuedStateExperiment> {
  private final InjectorLike injector;

  public Provider_GeneratedQueuedStateExperiment__com_facebook_messaging_connectivity_abtest_GeneratedQueuedStateExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public GeneratedQueuedStateExperiment get() {
    return GeneratedQueuedStateExperiment.getInstance(injector);
  }
}
