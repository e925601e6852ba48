/*
 * Row click listener that acts only on group rows. It starts groupLoader for the clicked group's
 * id, with the fragment as the callback, and then passes the group to the fragment through
 * access$700.
 */
package com.facebook.orca.contacts.picker;

import com.facebook.contacts.picker.ContactPickerGroupRow;
import com.facebook.contacts.picker.ContactPickerRow;

class ContactMultipickerFragment$4 implements ContactPickerFragment$OnRowClickedListener {
  final ContactMultipickerFragment fragment;

  ContactMultipickerFragment$4(ContactMultipickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRowClicked(ContactPickerRow row) {
    // Any other row type is ignored.
    if ((row instanceof ContactPickerGroupRow)) {
      ContactPickerGroupRow groupRow = (ContactPickerGroupRow)row;
      fragment.groupLoader.load(groupRow.getGroup().id, fragment);
      ContactMultipickerFragment.access$700(fragment, groupRow.getGroup());
    }
  }
}
