/*
 * Builds the Facebook list contact picker filter from a clock, a UI-thread executor, an error
 * reporter, and two source filters for friends and non-friend users. get resolves them through
 * this provider as the injector, and getInstance through the injector passed in. Each call reaches
 * the module factory again, and getProvider wraps the injector in a generated provider.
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
  @Override
  public ContactPickerListFilter get() {
    return provideFilter();
  }

  private static ContactPickerListFilter createFilter(InjectorLike injector) {
    // Five arguments in the factory's parameter order; provideFilter must pass the same
    // dependencies in the same order, or the static and instance paths would build different
    // filters.
    return MessagesContactPickerModule.provideFacebookListFilter(SystemClockMethodAutoProvider.getInstance(injector), FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector), FbErrorReporterImpl.getInstance(injector), ContactPickerFriendFilter.getInstance(injector), ContactPickerNonFriendUsersFilter.getInstance(injector));
  }

  public ContactPickerListFilter provideFilter() {
    return MessagesContactPickerModule.provideFacebookListFilter(SystemClockMethodAutoProvider.getInstance(this), FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), FbErrorReporterImpl.getInstance(this), ContactPickerFriendFilter.getInstance(this), ContactPickerNonFriendUsersFilter.getInstance(this));
  }

  public static ContactPickerListFilter getInstance(InjectorLike injector) {
    return createFilter(injector);
  }

  public static Provider<ContactPickerListFilter> getProvider(InjectorLike injector) {
    return new Provider_ContactPickerListFilter_ForFacebookListMethodAutoProvider__com_facebook_contacts_picker_ContactPickerListFilter__com_facebook_messaging_annotations_ForFacebookList__INJECTED_BY_TemplateInjector(injector, false);
  }
}
