/*
 * Supplies the contact picker list filter used for VoIP search. It resolves a system clock, the
 * UI-thread scheduled executor, an error reporter and the friend filter, then hands all four to
 * the messaging contact picker module's factory method. Instance calls resolve through this
 * provider acting as the injector, while the static entry points use an injector passed in.
 * Nothing is cached here, so each call goes through the factory again.
 */
package com.facebook.orca.contacts.picker;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.SystemClock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.contacts.picker.ContactPickerListFilter;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class ContactPickerListFilter_ForVoipSearchListMethodAutoProvider extends AbstractProvider<ContactPickerListFilter> {
  public final ContactPickerListFilter get() {
    return provideInstance();
  }

  private ContactPickerListFilter provideInstance() {
    // The executor and error reporter are cast to the interface types that the factory method
    // takes.
    return MessagesContactPickerModule.provideVoipSearchListFilter(SystemClockMethodAutoProvider.getInstance(this), (ScheduledExecutorService) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), (FbErrorReporter) FbErrorReporterImpl.getInstance(this), ContactPickerFriendFilter.getInstance(this));
  }

  private static ContactPickerListFilter createInstance(InjectorLike injectorLike) {
    return MessagesContactPickerModule.provideVoipSearchListFilter(SystemClockMethodAutoProvider.getInstance(injectorLike), (ScheduledExecutorService) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injectorLike), (FbErrorReporter) FbErrorReporterImpl.getInstance(injectorLike), ContactPickerFriendFilter.getInstance(injectorLike));
  }

  public static ContactPickerListFilter getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  public static Provider<ContactPickerListFilter> getProvider(InjectorLike injectorLike) {
    // Returns a provider bound to the given injector rather than a built filter, so the filter is
    // not built until that provider is asked for one.
    return new Provider_ContactPickerListFilter_ForVoipSearchListMethodAutoProvider__com_facebook_contacts_picker_ContactPickerListFilter__com_facebook_messaging_annotations_ForVoipSearchList__INJECTED_BY_TemplateInjector(injectorLike);
  }
}
