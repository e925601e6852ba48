/*
 * Checkbox listener for user rows: a click toggles that user in the fragment's userSelection, then
 * notifies the fragment.
 */
package com.facebook.orca.contacts.picker;

import com.facebook.contacts.picker.ContactPickerUserRow;
import com.facebook.user.model.User;

class ContactMultipickerFragment$11 implements ContactPickerUserRow.RowCheckBoxOnClickListener {
  final ContactMultipickerFragment fragment;

  ContactMultipickerFragment$11(ContactMultipickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCheckBoxClicked(User user) {
    // A null user is skipped entirely, with no toggle and no notification.
    if (user != null) {
      fragment.userSelection.toggle(user, null);
      fragment.onSelectionChanged();
    }
  }
}
