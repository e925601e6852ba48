/*
 * Supplies PlacePickerKeyboardPopupExperiment through Lazy and Provider by delegating each get()
 * to PlacePickerKeyboardPopupExperiment.getInstance. When isLazyScoped is true, the constructor
 * stores the scope-aware injector, and every later get() enters that scope before the lookup and
 * leaves it afterwards; when false, no scope is entered.
 */
package com.facebook.places.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Gets the shared PlacePickerKeyboardPopupExperiment when asked, inside the scope captured when lazy-scoped.
 */
public class Provider_PlacePickerKeyboardPopupExperiment__com_facebook_places_abtest_PlacePickerKeyboardPopupExperiment__INJECTED_BY_TemplateInjector implements Lazy<PlacePickerKeyboardPopupExperiment>, Provider<PlacePickerKeyboardPopupExperiment> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_PlacePickerKeyboardPopupExperiment__com_facebook_places_abtest_PlacePickerKeyboardPopupExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazyScoped) {
    this.injector = injector;
    // Taken here rather than in get(), so every call uses the scope-aware injector current at
    // construction.
    this.scopeAwareInjector = isLazyScoped ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public PlacePickerKeyboardPopupExperiment get() {
    // Read afresh on each call through getInjector(); nothing is cached for it.
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector == null) {
      return PlacePickerKeyboardPopupExperiment.getInstance(unawareInjector);
    }
    // The token must be passed back to exitScope below to close this entry.
    Object token = scopeAwareInjector.enterScope();
    try {
      return PlacePickerKeyboardPopupExperiment.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(token);
    }
  }
}
