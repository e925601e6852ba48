/*
 * Builds the contact picker list filter for the Facebook list by calling
 * MessagesContactPickerModule.provideFacebookListFilter with five injected dependencies: a system
 * clock, a UI-thread scheduled executor, an error reporter, and the friend and non-friend-user
 * sub-filters. get() resolves these from this provider acting as the injector. provideFilter
 * resolves them from a caller's injector, and getProvider wraps that injector in a Provider for
 * later use.
 */
package com.facebook.orca.contacts.picker;

import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.contacts.picker.ContactPickerListFilter;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class ContactPickerListFilter_ForFacebookListMethodAutoProvider extends AbstractProvider<ContactPickerListFilter> {
  public final ContactPickerListFilter get() {
    return createInstanceFromThis();
  }

  private static ContactPickerListFilter createInstance(InjectorLike paramInjectorLike) {
    // Keep this argument list in the same order as createInstanceFromThis and as
    // provideFacebookListFilter's parameters. Unlike the divebar variant, no resources, experiment
    // controller, ranked-threads filter or group filters are passed.
    return MessagesContactPickerModule.provideFacebookListFilter(SystemClockMethodAutoProvider.getInstance(paramInjectorLike), FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(paramInjectorLike), FbErrorReporterImpl.getInstance(paramInjectorLike), ContactPickerFriendFilter.getInstance(paramInjectorLike), ContactPickerNonFriendUsersFilter.getInstance(paramInjectorLike));
  }

  private ContactPickerListFilter createInstanceFromThis() {
    return MessagesContactPickerModule.provideFacebookListFilter(SystemClockMethodAutoProvider.getInstance(this), FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), FbErrorReporterImpl.getInstance(this), ContactPickerFriendFilter.getInstance(this), ContactPickerNonFriendUsersFilter.getInstance(this));
  }

  public static ContactPickerListFilter provideFilter(InjectorLike paramInjectorLike) {
    return createInstance(paramInjectorLike);
  }

  public static Provider<ContactPickerListFilter> getProvider(InjectorLike paramInjectorLike) {
    return new Provider_ContactPickerListFilter_ForFacebookListMethodAutoProvider__com_facebook_contacts_picker_ContactPickerListFilter__com_facebook_messaging_annotations_ForFacebookList__INJECTED_BY_TemplateInjector(paramInjectorLike);
  }
}
