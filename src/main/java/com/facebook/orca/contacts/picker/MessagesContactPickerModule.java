package com.facebook.orca.contacts.picker;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.common.util.StringUtil;
import com.facebook.contacts.picker.ContactPickerDelayingListFilter;
import com.facebook.contacts.picker.ContactPickerListFilter;
import com.facebook.contacts.picker.ContactPickerMergedFilter;
import com.facebook.contacts.picker.ContactPickerMergedFilter.ContactPickerSubFilterConfig;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.orca.contacts.picker.abtest.RankedThreadsPickerExperimentController;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The module that the app's module list names for the messages contact picker. It binds nothing
 * of its own; its provide methods build the picker's list filters for their auto providers.
 */
public class MessagesContactPickerModule extends AbstractLibraryModule {
  /**
   * Short queries wait longer, so typing does not start a lookup per key: one character waits
   * 500 ms, two wait 300 ms, longer and empty queries run at once. Length is counted in code
   * points.
   */
  private static final ContactPickerDelayingListFilter.DelayPolicy queryLengthDelayPolicy =
      new ContactPickerDelayingListFilter.DelayPolicy() {
        @Override
        public long getDelay(CharSequence query) {
          if (StringUtil.isEmpty(query)) {
            return 0;
          }
          int queryLength = Character.codePointCount(query, 0, query.length());
          if (queryLength == 1) {
            return 500;
          } else if (queryLength == 2) {
            return 300;
          }
          return 0;
        }
      };

  @Override
  protected void configure() {
  }

  /**
   * The filter of the Facebook list: friends (waited for), then other people, without headers.
   */
  static ContactPickerListFilter provideFacebookListFilter(
      Clock clock,
      ScheduledExecutorService uiExecutor,
      FbErrorReporter errorReporter,
      ContactPickerFriendFilter friendFilter,
      ContactPickerNonFriendUsersFilter nonFriendUsersFilter) {
    return new ContactPickerMergedFilter(
        ImmutableList.of(
            new ContactPickerSubFilterConfig(friendFilter, null, true),
            new ContactPickerSubFilterConfig(nonFriendUsersFilter, null, false)),
        clock,
        uiExecutor,
        errorReporter);
  }

  /**
   * The filter of the VoIP search list: friends only, without a header.
   */
  static ContactPickerListFilter provideVoipSearchListFilter(
      Clock clock,
      ScheduledExecutorService uiExecutor,
      FbErrorReporter errorReporter,
      ContactPickerFriendFilter friendFilter) {
    return new ContactPickerMergedFilter(
        ImmutableList.of(new ContactPickerSubFilterConfig(friendFilter, null, true)),
        clock,
        uiExecutor,
        errorReporter);
  }

  /**
   * The filter of the divebar: the top ranked threads first when the experiment is on, then
   * friends (waited for), then groups under one header (those on the device, then those on the
   * server), then other people. The server groups and other people are looked up after a delay.
   */
  static ContactPickerListFilter provideDivebarListFilter(
      Clock clock,
      ScheduledExecutorService uiExecutor,
      FbErrorReporter errorReporter,
      Resources resources,
      RankedThreadsPickerExperimentController rankedThreadsPickerExperimentController,
      ContactPickerRankedThreadsFilter rankedThreadsFilter,
      ContactPickerFriendFilter friendFilter,
      ContactPickerNonFriendUsersFilter nonFriendUsersFilter,
      ContactPickerDbGroupFilter dbGroupFilter,
      ContactPickerServerGroupFilter serverGroupFilter) {
    ImmutableList.Builder<ContactPickerSubFilterConfig> subFilters = ImmutableList.builder();
    if (rankedThreadsPickerExperimentController.getExperimentConfig().enabled) {
      subFilters.add(new ContactPickerSubFilterConfig(rankedThreadsFilter, null, true));
    }
    friendFilter.setForDivebar(true);
    subFilters.add(new ContactPickerSubFilterConfig(friendFilter, null, true));
    ContactPickerListFilter groupFilter = new ContactPickerMergedFilter(
        ImmutableList.of(
            new ContactPickerSubFilterConfig(dbGroupFilter, null, false),
            new ContactPickerSubFilterConfig(
                new ContactPickerDelayingListFilter(serverGroupFilter, uiExecutor, queryLengthDelayPolicy),
                null,
                false)),
        clock,
        uiExecutor,
        errorReporter);
    subFilters.add(new ContactPickerSubFilterConfig(
        groupFilter, resources.getString(R.string.groups_section_header), false));
    subFilters.add(new ContactPickerSubFilterConfig(
        new ContactPickerDelayingListFilter(nonFriendUsersFilter, uiExecutor, queryLengthDelayPolicy),
        null,
        false));
    return new ContactPickerMergedFilter(subFilters.build(), clock, uiExecutor, errorReporter);
  }
}
