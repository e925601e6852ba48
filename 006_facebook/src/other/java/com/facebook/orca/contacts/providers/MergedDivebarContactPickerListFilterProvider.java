/*
 * Assembles the divebar contact picker filter as a merged filter of up to four sections: ranked
 * threads when the experiment is on, friends, a nested merged groups filter, and non-friend users.
 * Groups combine database results with server results. The server group and non-friend lookups are
 * wrapped so they start only after a delay set by query length. Every merged filter built here
 * gets the same clock, executor and error reporter.
 */
package com.facebook.orca.contacts.providers;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.SystemClock;
import com.facebook.common.util.StringUtil;
import com.facebook.contacts.picker.ContactPickerDelayingListFilter;
import com.facebook.contacts.picker.ContactPickerDelayingListFilter.DelayPolicy;
import com.facebook.contacts.picker.ContactPickerListFilter;
import com.facebook.contacts.picker.ContactPickerMergedFilter;
import com.facebook.contacts.picker.ContactPickerMergedFilter.ContactPickerSubFilterConfig;
import com.facebook.orca.contacts.picker.ContactPickerDbGroupFilter;
import com.facebook.orca.contacts.picker.ContactPickerFriendFilter;
import com.facebook.orca.contacts.picker.ContactPickerNonFriendUsersFilter;
import com.facebook.orca.contacts.picker.ContactPickerRankedThreadsFilter;
import com.facebook.orca.contacts.picker.ContactPickerServerGroupFilter;
import com.facebook.orca.contacts.picker.abtest.RankedThreadsPickerExperimentController;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.ScheduledExecutorService;

public class MergedDivebarContactPickerListFilterProvider {

	// Short queries are delayed longer, so that typing does not fire a query per keystroke
	private static final DelayPolicy delayPolicy = new DelayPolicy() {
		@Override
		public long getDelay(CharSequence query) {
			long delay;
			if (StringUtil.isEmpty(query)) {
				delay = 0;
			} else {
				// Length is counted in code points, so an emoji made of a surrogate pair counts as
				// one character. Examples: "a" waits 500 ms, "ab" waits 300 ms, and "abc" or an
				// empty query waits 0.
				int queryLength = Character.codePointCount(query, 0, query.length());
				if (queryLength == 1) {
					delay = 500;
				} else if (queryLength == 2) {
					delay = 300;
				} else {
					delay = 0;
				}
			}
			return delay;
		}
	};

	public static ContactPickerListFilter createFilter(
			SystemClock clock,
			ScheduledExecutorService executor,
			FbErrorReporter errorReporter,
			Resources resources,
			RankedThreadsPickerExperimentController rankedThreadsPickerExperimentController,
			ContactPickerRankedThreadsFilter rankedThreadsFilter,
			ContactPickerFriendFilter friendFilter,
			ContactPickerNonFriendUsersFilter nonFriendUsersFilter,
			ContactPickerDbGroupFilter dbGroupFilter,
			ContactPickerServerGroupFilter serverGroupFilter)  {

		return new ContactPickerMergedFilter(
				buildSubFilters(
						clock,
						executor,
						errorReporter,
						resources,
						rankedThreadsPickerExperimentController,
						rankedThreadsFilter,
						friendFilter,
						nonFriendUsersFilter,
						dbGroupFilter,
						serverGroupFilter),
				clock,
				executor,
				errorReporter);
	}

	private static ImmutableList<ContactPickerSubFilterConfig> buildSubFilters(
			SystemClock clock,
			ScheduledExecutorService executor,
			FbErrorReporter errorReporter,
			Resources resources,
			RankedThreadsPickerExperimentController rankedThreadsPickerExperimentController,
			ContactPickerRankedThreadsFilter rankedThreadsFilter,
			ContactPickerFriendFilter friendFilter,
			ContactPickerNonFriendUsersFilter nonFriendUsersFilter,
			ContactPickerDbGroupFilter dbGroupFilter,
			ContactPickerServerGroupFilter serverGroupFilter) {

		ImmutableList.Builder<ContactPickerSubFilterConfig> subFilters = ImmutableList.builder();

		// When the ranked threads section is present, it comes first, ahead of friends.
		if (rankedThreadsPickerExperimentController.getConfig().enabled) {
			subFilters.add(new ContactPickerSubFilterConfig(rankedThreadsFilter, null, true));
		}
		// This changes the passed friend filter itself to the divebar configuration before it is
		// added.
		friendFilter.configureForDivebar();
		subFilters.add(new ContactPickerSubFilterConfig(friendFilter, null, true));
		// The groups section is itself a merged filter, and it is the only entry here given a
		// header string, read from resources each time the filter is built.
		subFilters.add(new ContactPickerSubFilterConfig(new ContactPickerMergedFilter(
				buildGroupFilter(dbGroupFilter, serverGroupFilter, executor),
				clock,
				executor,
				errorReporter),
				resources.getString(R.string.groups_section_header),
				false));
		// Only this entry and the server group entry go through the delay wrapper; database
		// groups, friends and ranked threads run without delay.
		subFilters.add(new ContactPickerSubFilterConfig(
				wrapWithDelay(nonFriendUsersFilter, executor),
				null,
				false));
		return subFilters.build();
	}

	/**
	 * Within the nested merge, database groups come before the delayed server groups.
	 */
	private static ImmutableList<ContactPickerSubFilterConfig> buildGroupFilter(
			ContactPickerDbGroupFilter dbGroupFilter,
			ContactPickerServerGroupFilter serverGroupFilter,
			ScheduledExecutorService executor) {

		ImmutableList.Builder<ContactPickerSubFilterConfig> subFilters = ImmutableList.builder();

		subFilters.add(new ContactPickerSubFilterConfig(dbGroupFilter, null, false));
		subFilters.add(new ContactPickerSubFilterConfig(wrapWithDelay(serverGroupFilter, executor),
				null,
				false));
		return subFilters.build();
	}

	/**
	 * Every wrapper shares the one static policy; the policy keeps no state, so every wrapper
	 * applies the same delay schedule.
	 */
	private static ContactPickerDelayingListFilter wrapWithDelay(ContactPickerListFilter filter,
			ScheduledExecutorService executor) {
		return new ContactPickerDelayingListFilter(filter, executor, delayPolicy);
	}
}
