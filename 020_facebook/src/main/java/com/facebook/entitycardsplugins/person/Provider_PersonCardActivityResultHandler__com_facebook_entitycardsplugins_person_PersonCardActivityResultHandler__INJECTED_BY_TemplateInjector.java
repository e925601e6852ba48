/*
 * Provides PersonCardActivityResultHandler through the injector's scope-unaware injector. Built
 * with lazy true, it captures a scope-aware injector and wraps each creation in enterScope and
 * exitScope. Built with lazy false, it calls getInstance directly. get and create are equivalent.
 */
package com.facebook.entitycardsplugins.person;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_PersonCardActivityResultHandler__com_facebook_entitycardsplugins_person_PersonCardActivityResultHandler__INJECTED_BY_TemplateInjector implements Provider<PersonCardActivityResultHandler> {

  private final InjectorLike injector;

  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public PersonCardActivityResultHandler get() {
    return create();
  }

  Provider_PersonCardActivityResultHandler__com_facebook_entitycardsplugins_person_PersonCardActivityResultHandler__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
    this.injector = injector;
    if (lazy)
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    else
      scopeAwareInjector = null;
  }

  public PersonCardActivityResultHandler create() {
    // This is looked up on every create call rather than stored.
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();

    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return PersonCardActivityResultHandler.getInstance(unawareInjector);
      } finally {
        // The previous scope is restored even when getInstance throws.
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return PersonCardActivityResultHandler.getInstance(unawareInjector);
    }
  }
}
