package com.facebook.orca.contacts.picker;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.contacts.picker.ContactPickerListFilter;
import com.facebook.contacts.picker.ContactPickerMergedFilter;
import com.facebook.contacts.picker.ContactPickerMergedFilter.ContactPickerSubFilterConfig;
import com.facebook.inject.AbstractLibraryModule;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The module that the app's module list names for the messages contact picker. It binds nothing
 * of its own; its provide methods build the picker's list filters for their auto providers.
 */
public class MessagesContactPickerModule extends AbstractLibraryModule {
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
}
