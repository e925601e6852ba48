package com.facebook.contacts.picker;

/**
 * Gets the results of a contact picker filter, on the UI thread.
 */
public interface ContactPickerListFilterReceiver {
  void onFilterResults(CharSequence constraint, ContactPickerFilterResult result);
}
