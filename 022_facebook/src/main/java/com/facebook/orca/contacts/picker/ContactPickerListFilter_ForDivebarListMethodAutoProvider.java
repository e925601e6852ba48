/*
 * Builds the divebar contact picker list filter from ten injected dependencies: a clock, a
 * UI-thread executor, an error reporter, resources, the ranked-threads experiment controller, and
 * five source filters. Those source filters are ranked threads, friends, non-friend users,
 * database groups and server groups. get resolves them through this provider acting as the
 * injector, while getInstance resolves them from the injector it is given. Both call the same
 * module factory afresh each time, and getProvider returns a generated provider over the injector.
 */
package com.facebook.orca.contacts.picker;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.contacts.picker.ContactPickerListFilter;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.contacts.picker.abtest.RankedThreadsPickerExperimentController;

import javax.inject.Provider;

public final class ContactPickerListFilter_ForDivebarListMethodAutoProvider extends AbstractProvider<ContactPickerListFilter> {
  @Override
  public ContactPickerListFilter get() {
    return provideFilter();
  }

  private static ContactPickerListFilter createFilter(InjectorLike injector) {
    // Argument order must match the module factory's parameter list. This list must also stay
    // identical to the one in provideFilter, or the two entry points would build differently
    // configured filters.
    return MessagesContactPickerModule.provideDivebarListFilter(SystemClockMethodAutoProvider.getInstance(injector), FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector), FbErrorReporterImpl.getInstance(injector), ResourcesMethodAutoProvider.getInstance(injector), RankedThreadsPickerExperimentController.getInstance(injector), ContactPickerRankedThreadsFilter.getInstance(injector), ContactPickerFriendFilter.getInstance(injector), ContactPickerNonFriendUsersFilter.getInstance(injector), ContactPickerDbGroupFilter.getInstance(injector), ContactPickerServerGroupFilter.getInstance(injector));
  }

  public ContactPickerListFilter provideFilter() {
    // Same ten dependencies as createFilter, looked up through this provider instead of an
    // external injector.
    return MessagesContactPickerModule.provideDivebarListFilter(SystemClockMethodAutoProvider.getInstance(this), FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), FbErrorReporterImpl.getInstance(this), ResourcesMethodAutoProvider.getInstance(this), RankedThreadsPickerExperimentController.getInstance(this), ContactPickerRankedThreadsFilter.getInstance(this), ContactPickerFriendFilter.getInstance(this), ContactPickerNonFriendUsersFilter.getInstance(this), ContactPickerDbGroupFilter.getInstance(this), ContactPickerServerGroupFilter.getInstance(this));
  }

  public static ContactPickerListFilter getInstance(InjectorLike injector) {
    return createFilter(injector);
  }

  public static Provider<ContactPickerListFilter> getProvider(InjectorLike injector) {
    return new Provider_ContactPickerListFilter_ForDivebarListMethodAutoProvider__com_facebook_contacts_picker_ContactPickerListFilter__com_facebook_messaging_annotations_ForDivebarList__INJECTED_BY_TemplateInjector(injector, false);
  }
}
