/*
 * Builds the Facebook list's contact-picker filter by merging two sub-filters, friends followed by
 * non-friend users. get() defers to createFilter(), which hands the sub-filter configs to a
 * ContactPickerMergedFilter along with the system clock, the UI-thread scheduled executor and the
 * error reporter.
 */
package com.facebook.orca.contacts.providers;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.contacts.picker.ContactPickerListFilter;
import com.facebook.contacts.picker.ContactPickerMergedFilter;
import com.facebook.contacts.picker.ContactPickerMergedFilter.ContactPickerSubFilterConfig;
import com.facebook.inject.AbstractProvider;
import com.facebook.orca.contacts.picker.ContactPickerFriendFilter;
import com.facebook.orca.contacts.picker.ContactPickerNonFriendUsersFilter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList.Builder;

import java.util.concurrent.ScheduledExecutorService;

public class ContactPickerListFilterProviderForFacebookList extends AbstractProvider<ContactPickerListFilter> {
    @Override
    public ContactPickerListFilter get() {
        // Each call builds a fresh merged filter rather than returning a cached one.
        return createFilter();
    }

    public ContactPickerListFilter createFilter() {
        return new ContactPickerMergedFilter(createSubFilterConfigs(), (Clock) SystemClockMethodAutoProvider.getInstance(this), (ScheduledExecutorService) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), getInstance(FbErrorReporter.class));
    }

    private ImmutableList<ContactPickerSubFilterConfig> createSubFilterConfigs() {
        Builder<ContactPickerSubFilterConfig> builder = ImmutableList.builder();
        // Friends are added first with the flag set to true; ImmutableList.builder keeps insertion
        // order, so this config comes before the non-friend one.
        builder.add(new ContactPickerSubFilterConfig((ContactPickerListFilter) ContactPickerFriendFilter.getInstance(this), null, true));
        // Non-friend users get the flag set to false, which is the only difference from the
        // friends entry apart from the filter itself.
        builder.add(new ContactPickerSubFilterConfig((ContactPickerListFilter) ContactPickerNonFriendUsersFilter.getInstance(this), null, false));
        return builder.build();
    }
}
