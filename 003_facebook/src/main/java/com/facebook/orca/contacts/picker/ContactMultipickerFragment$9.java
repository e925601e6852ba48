/*
 * List item click listener that passes only the clicked position to the fragment through
 * access$400; the view and the row id are unused.
 */
package com.facebook.orca.contacts.picker;

import android.view.View;
import android.widget.AdapterView;

class ContactMultipickerFragment$9 implements AdapterView.OnItemClickListener {
  final ContactMultipickerFragment fragment;

  ContactMultipickerFragment$9(ContactMultipickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ContactMultipickerFragment.access$400(fragment, position);
  }
}
