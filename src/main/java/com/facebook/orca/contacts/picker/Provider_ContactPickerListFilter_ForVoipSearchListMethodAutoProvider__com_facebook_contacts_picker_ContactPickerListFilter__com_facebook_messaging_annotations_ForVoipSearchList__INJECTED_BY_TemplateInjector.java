/*
 * Hands out the VoIP-search ContactPickerListFilter. On each get() it fetches the scope-unaware
 * injector and passes it to
 * ContactPickerListFilter_ForVoipSearchListMethodAutoProvider.getInstance. Unlike the divebar and
 * Facebook providers, it takes no lazy flag and never enters or exits a scope.
 */
package com.facebook.orca.contacts.picker;

import com.facebook.contacts.picker.ContactPickerListFilter;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Provider of the VoIP search list filter; every get() builds a new filter from the injector.
 */
public class Provider_ContactPickerListFilter_ForVoipSearchListMethodAutoProvider__com_facebook_contacts_picker_ContactPickerListFilter__com_facebook_messaging_annotations_ForVoipSearchList__INJECTED_BY_TemplateInjector implements Provider<ContactPickerListFilter> {
  private final InjectorLike injector;

  public Provider_ContactPickerListFilter_ForVoipSearchListMethodAutoProvider__com_facebook_contacts_picker_ContactPickerListFilter__com_facebook_messaging_annotations_ForVoipSearchList__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public ContactPickerListFilter get() {
    // The injector is asked for its scope-unaware injector on every call; nothing is cached
    // between calls.
    return ContactPickerListFilter_ForVoipSearchListMethodAutoProvider.getInstance(
        injector.getInjector().getScopeUnawareInjector());
  }
}
