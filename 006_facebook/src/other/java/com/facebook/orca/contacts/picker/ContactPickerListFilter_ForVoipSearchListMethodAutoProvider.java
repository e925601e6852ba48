/*
 * Builds the VoIP search contact picker list filter through
 * MessagesContactPickerModule.provideVoipSearchListFilter. It passes a system clock, a UI-thread
 * scheduled executor, an error reporter and the friend sub-filter as the only sub-filter. get()
 * resolves these from this provider itself. provideFilter takes them from a caller's injector, and
 * getProvider returns a Provider bound to that injector.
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
  public final ContactPickerListFilter get() {
    return createInstanceFromThis();
  }

  private static ContactPickerListFilter createInstance(InjectorLike paramInjectorLike) {
    // Only the friend sub-filter is supplied here, while the Facebook list variant also adds
    // non-friend users. Keep this argument order matching createInstanceFromThis and
    // provideVoipSearchListFilter.
    return MessagesContactPickerModule.provideVoipSearchListFilter(SystemClockMethodAutoProvider.getInstance(paramInjectorLike), FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(paramInjectorLike), FbErrorReporterImpl.getInstance(paramInjectorLike), ContactPickerFriendFilter.getInstance(paramInjectorLike));
  }

  private ContactPickerListFilter createInstanceFromThis() {
    return MessagesContactPickerModule.provideVoipSearchListFilter(SystemClockMethodAutoProvider.getInstance(this), FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), FbErrorReporterImpl.getInstance(this), ContactPickerFriendFilter.getInstance(this));
  }

  public static ContactPickerListFilter provideFilter(InjectorLike paramInjectorLike) {
    return createInstance(paramInjectorLike);
  }

  public static Provider<ContactPickerListFilter> getProvider(InjectorLike paramInjectorLike) {
    return new Provider_ContactPickerListFilter_ForVoipSearchListMethodAutoProvider__com_facebook_contacts_picker_ContactPickerListFilter__com_facebook_messaging_annotations_ForVoipSearchList__INJECTED_BY_TemplateInjector(paramInjectorLike);
  }
}
