/*
 * Builds a contact-picker filter limited to unpinned groups by merging a database group filter
 * with a delayed server group filter. Both sub-filters are set to unpinned-only before they are
 * added. The server filter is wrapped through wrapWithDelay, which uses the single DelayPolicy
 * built in the constructor. get() rebuilds the merged filter, with its clock, UI-thread executor
 * and error reporter, on every call.
 */
package com.facebook.orca.contacts.providers;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.contacts.picker.ContactPickerDelayingListFilter;
import com.facebook.contacts.picker.ContactPickerDelayingListFilter.DelayPolicy;
import com.facebook.contacts.picker.ContactPickerListFilter;
import com.facebook.contacts.picker.ContactPickerMergedFilter;
import com.facebook.contacts.picker.ContactPickerMergedFilter.ContactPickerSubFilterConfig;
import com.facebook.inject.AbstractProvider;
import com.facebook.orca.contacts.picker.ContactPickerDbGroupFilter;
import com.facebook.orca.contacts.picker.ContactPickerServerGroupFilter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList.Builder;

import java.util.concurrent.ScheduledExecutorService;

public class UnpinnedGroupsContactPickerListFilterProvider extends AbstractProvider<ContactPickerListFilter> {
    /**
     * One policy instance per provider, shared by every delaying wrapper created here.
     */
    private final DelayPolicy delayPolicy;

    public UnpinnedGroupsContactPickerListFilterProvider() {
        this.delayPolicy = new UnpinnedGroupsDelayPolicy(this);
    }

    @Override
    public ContactPickerListFilter get() {
        return createFilter();
    }

    public ContactPickerListFilter createFilter() {
        return new ContactPickerMergedFilter(createSubFilterConfigs(), (Clock) SystemClockMethodAutoProvider.getInstance(this), (ScheduledExecutorService) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), (FbErrorReporter) getInstance(FbErrorReporter.class));
    }

    private ImmutableList<ContactPickerSubFilterConfig> createSubFilterConfigs() {
        Builder<ContactPickerSubFilterConfig> builder = ImmutableList.builder();
        ContactPickerDbGroupFilter contactPickerDbGroupFilter = (ContactPickerDbGroupFilter) ContactPickerDbGroupFilter.getInstance(this);
        // The database source is configured in place and added without a delay wrapper, so it
        // contributes results directly.
        contactPickerDbGroupFilter.setUnpinnedOnly(true);
        builder.add(new ContactPickerSubFilterConfig(contactPickerDbGroupFilter, null, false));
        ContactPickerServerGroupFilter contactPickerServerGroupFilter = (ContactPickerServerGroupFilter) ContactPickerServerGroupFilter.getInstance(this);
        // Fixed result limits of 10 (minimum) and 20 (maximum) are set on the server filter before
        // it is wrapped, so the delaying wrapper delegates to a filter that is already configured.
        contactPickerServerGroupFilter.setMinResults(10);
        contactPickerServerGroupFilter.setMaxResults(20);
        contactPickerServerGroupFilter.setUnpinnedOnly(true);
        // Only the server group source is delayed; both entries pass null and false for the
        // remaining config arguments.
        builder.add(new ContactPickerSubFilterConfig(wrapWithDelay(contactPickerServerGroupFilter), null, false));
        return builder.build();
    }

    private ContactPickerDelayingListFilter wrapWithDelay(ContactPickerListFilter contactPickerListFilter) {
        // Builds a new delaying wrapper around the given filter on each call, scheduled on the
        // UI-thread executor with the shared delayPolicy.
        return new ContactPickerDelayingListFilter(contactPickerListFilter, (ScheduledExecutorService) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), this.delayPolicy);
    }
}
