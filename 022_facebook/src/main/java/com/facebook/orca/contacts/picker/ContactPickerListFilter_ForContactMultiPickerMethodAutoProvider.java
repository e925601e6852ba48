/*
 * Supplies the contact multi-picker list filter to the injection framework by calling the module's
 * no-argument factory. The instance path get goes through provideFilter, and the static path
 * getInstance goes through createFilter. Both reach the same module method on every call.
 * getProvider hands back a generated provider bound to the given injector.
 */
package com.facebook.orca.contacts.picker;

import com.facebook.contacts.picker.ContactPickerListFilter;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class ContactPickerListFilter_ForContactMultiPickerMethodAutoProvider extends AbstractProvider<ContactPickerListFilter> {
  @Override
  public ContactPickerListFilter get() {
    return provideFilter();
  }

  private static ContactPickerListFilter createFilter(InjectorLike injector) {
    return MessagesContactPickerModule.provideContactMultiPickerListFilter();
  }

  public ContactPickerListFilter provideFilter() {
    return MessagesContactPickerModule.provideContactMultiPickerListFilter();
  }

  public static ContactPickerListFilter getInstance(InjectorLike injector) {
    return createFilter(injector);
  }

  public static Provider<ContactPickerListFilter> getProvider(InjectorLike injector) {
    return new Provider_ContactPickerListFilter_ForContactMultiPickerMethodAutoProvider__com_facebook_contacts_picker_ContactPickerListFilter__com_facebook_messaging_annotations_ForContactMultiPicker__INJECTED_BY_TemplateInjector(injector, false);
  }
}
