/*
 * Builds the contact picker filter for the Facebook list by merging two sub-filters in a fixed
 * order: friends first, then non-friend users. The clock, executor and error reporter go only to
 * the outer merged filter.
 */
package com.facebook.orca.contacts.providers;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.SystemClock;
import com.facebook.contacts.picker.ContactPickerListFilter;
import com.facebook.contacts.picker.ContactPickerMergedFilter;
import com.facebook.contacts.picker.ContactPickerMergedFilter.ContactPickerSubFilterConfig;
import com.facebook.orca.contacts.picker.ContactPickerFriendFilter;
import com.facebook.orca.contacts.picker.ContactPickerNonFriendUsersFilter;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.ScheduledExecutorService;

public class ContactPickerListFilterProviderForFacebookList {
	public static ContactPickerListFilter createFilter(
			SystemClock clock,
			ScheduledExecutorService executor,
			FbErrorReporter errorReporter,
			ContactPickerFriendFilter friendFilter,
			ContactPickerNonFriendUsersFilter nonFriendUsersFilter)  {

		return new ContactPickerMergedFilter(
				buildSubFilters(friendFilter, nonFriendUsersFilter),
				clock,
				executor,
				errorReporter);
	}

	private static ImmutableList<ContactPickerSubFilterConfig> buildSubFilters(
			ContactPickerFriendFilter friendFilter,
			ContactPickerNonFriendUsersFilter nonFriendUsersFilter) {

		ImmutableList.Builder<ContactPickerSubFilterConfig> subFilters = ImmutableList.builder();

		// List order sets the order in which the merged filter receives its sub-filters. The two
		// entries differ only in the final flag, true for friends and false for non-friends. Both
		// pass null where the divebar provider passes a section header string.
		subFilters.add(new ContactPickerSubFilterConfig(friendFilter, null, true));
		subFilters.add(new ContactPickerSubFilterConfig(nonFriendUsersFilter, null, false));

		return subFilters.build();
	}
}
