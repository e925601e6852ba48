/*
 * Defers making the composer configuration factory until the first get(), then returns the same
 * instance from every later call on this object.
 */
package com.facebook.ipc.composer.intent;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

/**
 * The composer configuration factory, made on the first get() and kept.
 */
public class Lazy_ComposerConfigurationFactory__com_facebook_ipc_composer_intent_ComposerConfigurationFactory__INJECTED_BY_TemplateInjector
    implements Lazy<ComposerConfigurationFactory> {

  private final InjectorLike injector;
  private ComposerConfigurationFactory value;

  public Lazy_ComposerConfigurationFactory__com_facebook_ipc_composer_intent_ComposerConfigurationFactory__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
  }

  /**
   * Synchronized so concurrent first calls build only one factory; if getInstance returned null,
   * the next call would try again.
   */
  @Override
  public synchronized ComposerConfigurationFactory get() {
    if (value == null) {
      value = ComposerConfigurationFactory.getInstance(injector);
    }
    return value;
  }
}
