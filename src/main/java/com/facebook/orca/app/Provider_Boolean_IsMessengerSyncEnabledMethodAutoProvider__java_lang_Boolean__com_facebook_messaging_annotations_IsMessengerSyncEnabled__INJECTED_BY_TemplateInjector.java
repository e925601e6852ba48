/*
 * Exposes the static isMessengerSyncEnabled lookup as a javax.inject Provider of Boolean, so code
 * that takes a provider can ask for the value later; get hands the stored injector to that lookup.
 */
package com.facebook.orca.app;

import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Decides the value again on every get.
 */
public class Provider_Boolean_IsMessengerSyncEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsMessengerSyncEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  /**
   * Stored at construction and passed to the lookup on each get; nothing is looked up in the
   * constructor.
   */
  private final InjectorLike injector;

  public Provider_Boolean_IsMessengerSyncEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsMessengerSyncEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Boolean get() {
    return Boolean_IsMessengerSyncEnabledMethodAutoProvider.isMessengerSyncEnabled(injector);
  }
}
