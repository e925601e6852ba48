/*
 * Supplies the card support declaration set for the binding qualified by the PivotToastEntityCards
 * annotation named in the class. Its contents match the unqualified provider: one person card
 * declaration, resolved from the stored injector. Each call to get, getCardSupportDeclarations or
 * getSet builds a new set. getLazy defers that build until first use.
 */
package com.facebook.entitycards.model;

import com.facebook.entitycardsplugins.person.PersonCardSupportDeclaration;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.MultiBinderSet;
import com.facebook.inject.ProviderLazy;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$EntityCardsCardSupportDeclaration__com_facebook_timeline_annotations_PivotToastEntityCards implements Provider<Set<EntityCardsCardSupportDeclaration>> {
  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$EntityCardsCardSupportDeclaration__com_facebook_timeline_annotations_PivotToastEntityCards(InjectorLike injector) {
    this.injector = injector;
  }

  public static Provider<Set<EntityCardsCardSupportDeclaration>> getProvider(InjectorLike injector) {
    // Keeps the underlying injector from the scope-aware wrapper; every later set build resolves
    // from it.
    return new STATICDI_MULTIBIND_PROVIDER$EntityCardsCardSupportDeclaration__com_facebook_timeline_annotations_PivotToastEntityCards(injector.getScopeAwareInjector().getInjector());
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
    // Sized for one element, since only the person declaration is added.
    MultiBinderSet multibinder = new MultiBinderSet(1);
    multibinder.add(PersonCardSupportDeclaration.getInstance(injector));
    return multibinder;
  }
}
