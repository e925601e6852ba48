/*
 * Handles taps on contact picker rows for the enclosing search fragment; only rows that carry a
 * user start a call, through the same path as a single pick.
 */
package com.facebook.orca.voipsearch;

import com.facebook.contacts.picker.ContactPickerRow;
import com.facebook.contacts.picker.ContactPickerUserRow;
import com.facebook.orca.contacts.picker.ContactPickerFragment$OnRowClickedListener;

class OrcaVoipSearchFragment$2
  implements ContactPickerFragment$OnRowClickedListener
{
  final OrcaVoipSearchFragment fragment;

  OrcaVoipSearchFragment$2(OrcaVoipSearchFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onRowClicked(ContactPickerRow row)
  {
    // Rows of any other kind are ignored without feedback.
    if ((row instanceof ContactPickerUserRow))
    {
      ContactPickerUserRow userRow = (ContactPickerUserRow)row;
      OrcaVoipSearchFragment.access$100(this.fragment, userRow.getUser());
    }
  }
}
