/*
 * Builds the divebar contact picker list filter through the dependency injector. Both creation
 * paths hand MessagesContactPickerModule.provideDivebarListFilter the same ten dependencies: a
 * system clock, a UI-thread scheduled executor, an error reporter, resources, the ranked-threads
 * experiment controller, and five sub-filters for ranked threads, friends, non-friend users,
 * database groups and server groups. get() resolves these from this provider itself, while
 * provideFilter and getProvider work from a caller-supplied injector.
 */
package com.facebook.orca.contacts.picker;

import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.contacts.picker.ContactPickerListFilter;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.contacts.picker.abtest.RankedThreadsPickerExperimentController;
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;

import javax.inject.Provider;

public final class ContactPickerListFilter_ForDivebarListMethodAutoProvider extends AbstractProvider<ContactPickerListFilter> {
  /**
   * Each call runs the module factory again; whether that yields a new filter depends on
   * provideDivebarListFilter.
   */
  public final ContactPickerListFilter get() {
    return createInstanceFromThis();
  }

  private static ContactPickerListFilter createInstance(InjectorLike paramInjectorLike) {
    // The argument order must match provideDivebarListFilter's parameter list, and it must stay
    // identical to createInstanceFromThis so that both paths build the same filter.
    return MessagesContactPickerModule.provideDivebarListFilter(SystemClockMethodAutoProvider.getInstance(paramInjectorLike), FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(paramInjectorLike), FbErrorReporterImpl.getInstance(paramInjectorLike), ResourcesMethodAutoProvider.getInstance(paramInjectorLike), RankedThreadsPickerExperimentController.getInstance(paramInjectorLike), ContactPickerRankedThreadsFilter.getInstance(paramInjectorLike), ContactPickerFriendFilter.getInstance(paramInjectorLike), ContactPickerNonFriendUsersFilter.getInstance(paramInjectorLike), ContactPickerDbGroupFilter.getInstance(paramInjectorLike), ContactPickerServerGroupFilter.getInstance(paramInjectorLike));
  }

  private ContactPickerListFilter createInstanceFromThis() {
    // Passing this compiles because the provider itself is the InjectorLike that each getInstance
    // call resolves from.
    return MessagesContactPickerModule.provideDivebarListFilter(SystemClockMethodAutoProvider.getInstance(this), FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), FbErrorReporterImpl.getInstance(this), ResourcesMethodAutoProvider.getInstance(this), RankedThreadsPickerExperimentController.getInstance(this), ContactPickerRankedThreadsFilter.getInstance(this), ContactPickerFriendFilter.getInstance(this), ContactPickerNonFriendUsersFilter.getInstance(this), ContactPickerDbGroupFilter.getInstance(this), ContactPickerServerGroupFilter.getInstance(this));
  }

  public static ContactPickerListFilter provideFilter(InjectorLike paramInjectorLike) {
    return createInstance(paramInjectorLike);
  }

  public static Provider<ContactPickerListFilter> getProvider(InjectorLike paramInjectorLike) {
    // Callers get a Provider bound to the given injector to call get() on later, instead of an
    // already built filter.
    return new Provider_ContactPickerListFilter_ForDivebarListMethodAutoProvider__com_facebook_contacts_picker_ContactPickerListFilter__com_facebook_messaging_annotations_ForDivebarList__INJECTED_BY_TemplateInjector(paramInjectorLike);
  }
}
