/*
 * Supplies ContactsLoader as a javax.inject Provider, resolving it through
 * ContactsLoader.getInstance with the scope-unaware injector. Scope entry is optional. When
 * constructed with isUserScoped true, each get enters the scope-aware injector's scope around the
 * lookup and restores it in finally. When isUserScoped is false, the scope-aware field is null and
 * the loader is resolved directly.
 */
package com.facebook.orca.contacts.data;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ContactsLoader__com_facebook_orca_contacts_data_ContactsLoader__INJECTED_BY_TemplateInjector
    implements Provider<ContactsLoader> {
  private final InjectorLike injector;
  /**
   * A null value marks a provider that is not user scoped; createContactsLoader checks it to
   * decide whether to enter a scope.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public ContactsLoader get() {
    return createContactsLoader();
  }

  Provider_ContactsLoader__com_facebook_orca_contacts_data_ContactsLoader__INJECTED_BY_TemplateInjector(
      InjectorLike injector,
      boolean isUserScoped) {
    this.injector = injector;
    if (isUserScoped) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  public ContactsLoader createContactsLoader() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // The token returned here is passed back to exitScope so the previous scope is restored even
      // if getInstance throws.
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return ContactsLoader.getInstance(unawareInjector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return ContactsLoader.getInstance(unawareInjector);
    }
  }
}
