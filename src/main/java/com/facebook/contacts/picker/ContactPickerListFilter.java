package com.facebook.contacts.picker;

import com.facebook.user.model.UserFbidIdentifier;
import com.facebook.widget.filter.CustomFilter;
import com.google.common.collect.ImmutableList;

/**
 * Filters the contact picker's rows by a query in the background and hands the result to its
 * receiver.
 */
public interface ContactPickerListFilter extends CustomFilter {
  void setReceiver(ContactPickerListFilterReceiver receiver);

  /**
   * The users shown as already selected; null clears the selection.
   */
  void setSelectedUsers(ImmutableList<UserFbidIdentifier> selectedFbids);

  void setRowCreator(ContactPickerListFilter$RowCreator rowCreator);
}
