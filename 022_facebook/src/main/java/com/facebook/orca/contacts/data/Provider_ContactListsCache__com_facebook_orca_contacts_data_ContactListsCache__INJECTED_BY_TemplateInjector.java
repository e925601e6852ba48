/*
 * Supplies ContactListsCache as a javax.inject Provider. Each get enters the scope-aware
 * injector's scope, resolves the cache through ContactListsCache.getInstance with the
 * scope-unaware injector, and restores the previous scope in finally even if resolution throws.
 * The scope-aware injector is captured once at construction; the scope-unaware one is looked up on
 * every call.
 */
package com.facebook.orca.contacts.data;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

public class Provider_ContactListsCache__com_facebook_orca_contacts_data_ContactListsCache__INJECTED_BY_TemplateInjector
    implements Provider<ContactListsCache> {
  private final InjectorLike injector;
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public ContactListsCache get() {
    return createContactListsCache();
  }

  Provider_ContactListsCache__com_facebook_orca_contacts_data_ContactListsCache__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  public ContactListsCache createContactListsCache() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    // The token from enterScope must be handed back to exitScope so nested scopes are restored
    // correctly.
    Object previousScope = scopeAwareInjector.enterScope();
    try {
      return ContactListsCache.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(previousScope);
    }
  }
}
