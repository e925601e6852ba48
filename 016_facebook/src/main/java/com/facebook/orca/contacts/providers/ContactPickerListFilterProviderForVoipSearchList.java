/*
 * Builds the VoIP search list's contact-picker filter as a merged filter that holds a single
 * sub-filter for friends only. get() delegates to createFilter(), which pairs the one-entry config
 * list with the system clock, the UI-thread scheduled executor and the error reporter.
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
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList.Builder;

import java.util.concurrent.ScheduledExecutorService;

public class ContactPickerListFilterProviderForVoipSearchList extends AbstractProvider<ContactPickerListFilter> {
    @Override
    public ContactPickerListFilter get() {
        // A new merged filter is constructed on every call.
        return createFilter();
    }

    public ContactPickerListFilter createFilter() {
        return new ContactPickerMergedFilter(createSubFilterConfigs(), (Clock) SystemClockMethodAutoProvider.getInstance(this), (ScheduledExecutorService) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), getInstance(FbErrorReporter.class));
    }

    private ImmutableList<ContactPickerSubFilterConfig> createSubFilterConfigs() {
        Builder<ContactPickerSubFilterConfig> builder = ImmutableList.builder();
        // This is the only entry, so unlike the Facebook list provider no non-friend users filter
        // is added, and results come solely from the friend filter.
        builder.add(new ContactPickerSubFilterConfig((ContactPickerListFilter) ContactPickerFriendFilter.getInstance(this), null, true));
        return builder.build();
    }
}
