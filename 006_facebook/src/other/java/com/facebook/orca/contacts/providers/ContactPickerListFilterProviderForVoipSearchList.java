/*
 * Builds the VOIP search list filter as a merged filter holding a single friend sub-filter; the
 * merge wrapper still receives the clock, executor and error reporter.
 */
package com.facebook.orca.contacts.providers;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.SystemClock;
import com.facebook.contacts.picker.ContactPickerListFilter;
import com.facebook.contacts.picker.ContactPickerMergedFilter;
import com.facebook.contacts.picker.ContactPickerMergedFilter.ContactPickerSubFilterConfig;
import com.facebook.orca.contacts.picker.ContactPickerFriendFilter;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.ScheduledExecutorService;

public class ContactPickerListFilterProviderForVoipSearchList {
  /**
   * Creates the merged list filter for the VOIP search list
   */
  public static ContactPickerListFilter createFilter(
      SystemClock clock,
      ScheduledExecutorService executor,
      FbErrorReporter errorReporter,
      ContactPickerFriendFilter friendFilter) {
    return new ContactPickerMergedFilter(
        buildSubFilters(
            friendFilter),
        clock,
        executor,
        errorReporter);
  }

  private static ImmutableList<ContactPickerSubFilterConfig> buildSubFilters(
      ContactPickerFriendFilter friendFilter) {

    ImmutableList.Builder<ContactPickerSubFilterConfig> subFilters = ImmutableList.builder();

    // This reconfigures the caller's friend filter instance itself before wrapping it, so anything
    // else holding that instance also sees the VOIP configuration.
    friendFilter.configureForVoipSearch();
    // The flag is true, matching the friend entries in the other providers.
    subFilters.add(new ContactPickerSubFilterConfig(friendFilter, null, true));

    return subFilters.build();
  }
}
