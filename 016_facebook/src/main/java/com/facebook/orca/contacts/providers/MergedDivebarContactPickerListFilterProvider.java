/*
 * Builds the divebar's contact-picker filter as a merged filter whose sub-filters are, in order,
 * ranked threads (when enabled), friends, a nested merged filter for groups, and delayed
 * non-friend users. The nested groups filter merges the database group filter with a delayed
 * server group filter. Slow sources are wrapped by wrapWithDelay, which reuses the one DelayPolicy
 * built in the constructor. Each get() call rebuilds the whole tree and repeats the experiment
 * check.
 */
package com.facebook.orca.contacts.providers;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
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
import com.facebook.orca.contacts.picker.ContactPickerFriendFilter;
import com.facebook.orca.contacts.picker.ContactPickerNonFriendUsersFilter;
import com.facebook.orca.contacts.picker.ContactPickerRankedThreadsFilter;
import com.facebook.orca.contacts.picker.ContactPickerServerGroupFilter;
import com.facebook.orca.contacts.picker.abtest.RankedThreadsPickerExperimentController;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList.Builder;

import java.util.concurrent.ScheduledExecutorService;

public class MergedDivebarContactPickerListFilterProvider extends AbstractProvider<ContactPickerListFilter> {
    /**
     * This policy is created once per provider and reused by every delaying wrapper, so the
     * non-friend users source and the server group source follow one policy.
     */
    private final DelayPolicy delayPolicy;

    public MergedDivebarContactPickerListFilterProvider() {
        this.delayPolicy = new MergedDivebarDelayPolicy(this);
    }

    @Override
    public ContactPickerListFilter get() {
        return createFilter();
    }

    public ContactPickerListFilter createFilter() {
        return new ContactPickerMergedFilter(createSubFilterConfigs(), (Clock) SystemClockMethodAutoProvider.getInstance(this), (ScheduledExecutorService) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), getInstance(FbErrorReporter.class));
    }

    private ImmutableList<ContactPickerSubFilterConfig> createSubFilterConfigs() {
        Builder<ContactPickerSubFilterConfig> builder = ImmutableList.builder();
        // Ranked threads come first only when the experiment is on
        if (RankedThreadsPickerExperimentController.getInstance(this).getExperimentConfig().enabled) {
            builder.add(new ContactPickerSubFilterConfig((ContactPickerListFilter) ContactPickerRankedThreadsFilter.getInstance(this), null, true));
        }
        ContactPickerFriendFilter contactPickerFriendFilter = ContactPickerFriendFilter.getInstance(this);
        // The friend filter is switched into divebar mode before it is placed in the config; the
        // other providers here never call this setter.
        contactPickerFriendFilter.setForDivebar(true);
        builder.add(new ContactPickerSubFilterConfig(contactPickerFriendFilter, null, true));
        // Groups form a single entry backed by their own ContactPickerMergedFilter, which gets its
        // own clock, executor and error reporter. This is the only config given a non-null second
        // argument, the localized groups section header string.
        builder.add(new ContactPickerSubFilterConfig(new ContactPickerMergedFilter(createGroupSubFilterConfigs(), (Clock) SystemClockMethodAutoProvider.getInstance(this), (ScheduledExecutorService) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), getInstance(FbErrorReporter.class)), ResourcesMethodAutoProvider.getResources(this).getString(R.string.groups_section_header), false));
        // Non-friend users come last and are wrapped in a delaying filter, unlike the friend and
        // ranked threads entries, which are added directly.
        builder.add(new ContactPickerSubFilterConfig(wrapWithDelay((ContactPickerListFilter) ContactPickerNonFriendUsersFilter.getInstance(this)), null, false));
        return builder.build();
    }

    private ImmutableList<ContactPickerSubFilterConfig> createGroupSubFilterConfigs() {
        Builder<ContactPickerSubFilterConfig> builder = ImmutableList.builder();
        // The database group filter is added unwrapped, so only the server group filter below is
        // delayed.
        builder.add(new ContactPickerSubFilterConfig((ContactPickerListFilter) ContactPickerDbGroupFilter.getInstance(this), null, false));
        builder.add(new ContactPickerSubFilterConfig(wrapWithDelay((ContactPickerListFilter) ContactPickerServerGroupFilter.getInstance(this)), null, false));
        return builder.build();
    }

    private ContactPickerDelayingListFilter wrapWithDelay(ContactPickerListFilter contactPickerListFilter) {
        // Each call creates a new wrapper around the given filter, using the UI-thread scheduled
        // executor and the shared delayPolicy.
        return new ContactPickerDelayingListFilter(contactPickerListFilter, (ScheduledExecutorService) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), this.delayPolicy);
    }
}
