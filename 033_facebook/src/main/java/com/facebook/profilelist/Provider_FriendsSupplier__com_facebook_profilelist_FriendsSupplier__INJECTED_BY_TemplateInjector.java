/*
 * Supplies FriendsSupplier instances to the injector as both a Provider and a Lazy. get first asks
 * FriendsSupplier.getInstance with no injector and only on a null result resolves one through the
 * scope-unaware injector. When built for lazy use, it wraps that call in the scope-aware
 * injector's scope and restores the previous scope afterwards, even on failure.
 */
package com.facebook.profilelist;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FriendsSupplier__com_facebook_profilelist_FriendsSupplier__INJECTED_BY_TemplateInjector implements Lazy<FriendsSupplier>, Provider<FriendsSupplier> {
  private final InjectorLike m__injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public FriendsSupplier get() {
    return getFriendsSupplier();
  }

  Provider_FriendsSupplier__com_facebook_profilelist_FriendsSupplier__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazy) {
    this.m__injector = injector;
    // Only lazy providers keep a scope-aware injector; a null here makes getFriendsSupplier skip
    // entering a scope.
    scopeAwareInjector = isLazy ? injector.getInjector().getScopeAwareInjector() : null;
  }

  public FriendsSupplier getFriendsSupplier() {
    FriendsSupplier instance = FriendsSupplier.getInstance(null);
    if (instance == null) {
      ScopeUnawareInjector unawareInjector = m__injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          instance = FriendsSupplier.getInstance(unawareInjector);
        } finally {
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        instance = FriendsSupplier.getInstance(unawareInjector);
      }
    }
    return instance;
  }

}
