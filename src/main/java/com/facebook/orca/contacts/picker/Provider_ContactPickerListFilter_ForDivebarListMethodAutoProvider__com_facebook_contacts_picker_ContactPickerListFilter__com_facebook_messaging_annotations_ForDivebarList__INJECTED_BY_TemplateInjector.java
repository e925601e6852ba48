/*
 * Hands out the divebar-list ContactPickerListFilter by passing the scope-unaware injector to
 * ContactPickerListFilter_ForDivebarListMethodAutoProvider.getInstance on each get(). When the
 * provider is built lazy, it resolves the scope-aware injector once, and each get() then runs the
 * lookup between enterScope and exitScope. When it is not lazy, get() calls straight through with
 * no scope handling.
 */
package com.facebook.orca.contacts.picker;

import com.facebook.contacts.picker.ContactPickerListFilter;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provider of the divebar list filter; every get() builds a new filter.
 */
public class Provider_ContactPickerListFilter_ForDivebarListMethodAutoProvider__com_facebook_contacts_picker_ContactPickerListFilter__com_facebook_messaging_annotations_ForDivebarList__INJECTED_BY_TemplateInjector implements Provider<ContactPickerListFilter> {
  private final InjectorLike injector;
  /**
   * Null unless the provider was built lazy; get() checks for null alone to choose between the
   * scoped and the direct lookup.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_ContactPickerListFilter_ForDivebarListMethodAutoProvider__com_facebook_contacts_picker_ContactPickerListFilter__com_facebook_messaging_annotations_ForDivebarList__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
    this.injector = injector;
    // Resolved once here, so get() never has to look up the scope-aware injector itself.
    this.scopeAwareInjector = lazy ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public ContactPickerListFilter get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector == null) {
      return ContactPickerListFilter_ForDivebarListMethodAutoProvider.getInstance(unawareInjector);
    }
    // The value enterScope returns is handed back to exitScope, so the scope that was current
    // before this call is the one restored afterwards.
    Object previousScope = scopeAwareInjector.enterScope();
    try {
      return ContactPickerListFilter_ForDivebarListMethodAutoProvider.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(previousScope);
    }
  }
}
