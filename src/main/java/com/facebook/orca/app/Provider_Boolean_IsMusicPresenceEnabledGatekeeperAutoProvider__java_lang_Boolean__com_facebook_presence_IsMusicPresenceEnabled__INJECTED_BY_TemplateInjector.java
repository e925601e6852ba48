/*
 * Exposes the static isMusicPresenceEnabled lookup as a javax.inject Provider of Boolean, so a
 * consumer can read the value when it needs it; get hands the stored injector to that lookup.
 */
package com.facebook.orca.app;

import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Reads the gatekeeper again on every get.
 */
public class Provider_Boolean_IsMusicPresenceEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_presence_IsMusicPresenceEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  /**
   * Stored at construction and passed to the lookup on each get; nothing is looked up in the
   * constructor.
   */
  private final InjectorLike injector;

  public Provider_Boolean_IsMusicPresenceEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_presence_IsMusicPresenceEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Boolean get() {
    return Boolean_IsMusicPresenceEnabledGatekeeperAutoProvider.isMusicPresenceEnabled(injector);
  }
}
