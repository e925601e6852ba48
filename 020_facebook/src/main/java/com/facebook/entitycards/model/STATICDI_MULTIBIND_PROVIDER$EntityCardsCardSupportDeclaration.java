/*
 * Provides the set of card support declarations for the unqualified multibinding; at present that
 * set holds only the person card declaration. get, getCardSupportDeclarations and getSet all build
 * a fresh set on each call, using the injector stored at construction. getLazy wraps the same
 * provider so the set is built on first use.
 */
package com.facebook.entitycards.model;

import com.facebook.entitycardsplugins.person.PersonCardSupportDeclaration;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.MultiBinderSet;
import com.facebook.inject.ProviderLazy;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$EntityCardsCardSupportDeclaration implements Provider<Set<EntityCardsCardSupportDeclaration>> {
  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$EntityCardsCardSupportDeclaration(InjectorLike injector) {
    this.injector = injector;
  }

  public static Provider<Set<EntityCardsCardSupportDeclaration>> getProvider(InjectorLike injector) {
    // Stores the scope-aware injector's underlying injector, so later calls resolve against it and
    // not the wrapper.
    return new STATICDI_MULTIBIND_PROVIDER$EntityCardsCardSupportDeclaration(injector.getScopeAwareInjector().getInjector());
  }

  public Set<EntityCardsCardSupportDeclaration> getCardSupportDeclarations() {
    return getSet(this.injector);
  }

  @Override
  public Set<EntityCardsCardSupportDeclaration> get() {
    return getCardSupportDeclarations();
  }

  public static Lazy<Set<EntityCardsCardSupportDeclaration>> getLazy(InjectorLike injector) {
    return ProviderLazy.create(getProvider(injector), injector.getScopeAwareInjector());
  }

  public static Set<EntityCardsCardSupportDeclaration> getSet(InjectorLike injector) {
    // The initial size of one matches the single declaration added below.
    MultiBinderSet multibinder = new MultiBinderSet(1);
    multibinder.add(PersonCardSupportDeclaration.getInstance(injector));
    return multibinder;
  }
}
