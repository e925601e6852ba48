/*
 * Builds the VoIP search list contact picker filter from a clock, a UI-thread executor, an error
 * reporter and the friend filter, its only source filter. get resolves them through this provider
 * as the injector, and getInstance through the injector it receives. Both reach the same module
 * factory on every call, and getProvider wraps the injector in a generated provider.
 */
package com.facebook.orca.contacts.picker;

import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.contacts.picker.ContactPickerListFilter;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class ContactPickerListFilter_ForVoipSearchListMethodAutoProvider extends AbstractProvider<ContactPickerListFilter> {
  @Override
  public ContactPickerListFilter get() {
    return provideFilter();
  }

  private static ContactPickerListFilter createFilter(InjectorLike injector) {
    // Four arguments in the factory's parameter order; the list in provideFilter must match it
    // exactly so both entry points build the same filter.
    return MessagesContactPickerModule.provideVoipSearchListFilter(SystemClockMethodAutoProvider.getInstance(injector), FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector), FbErrorReporterImpl.getInstance(injector), ContactPickerFriendFilter.getInstance(injector));
  }

  public ContactPickerListFilter provideFilter() {
    return MessagesContactPickerModule.provideVoipSearchListFilter(SystemClockMethodAutoProvider.getInstance(this), FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), FbErrorReporterImpl.getInstance(this), ContactPickerFriendFilter.getInstance(this));
  }

  public static ContactPickerListFilter getInstance(InjectorLike injector) {
    return createFilter(injector);
  }

  public static Provider<ContactPickerListFilter> getProvider(InjectorLike injector) {
    return new Provider_ContactPickerListFilter_ForVoipSearchListMethodAutoProvider__com_facebook_contacts_picker_ContactPickerListFilter__com_facebook_messaging_annotations_ForVoipSearchList__INJECTED_BY_TemplateInjector(injector, false);
  }
}
