package com.facebook.contacts.picker;

/**
 * Makes the rows a contact picker filter publishes; set on the filter by the list that shows
 * them.
 */
public interface ContactPickerListFilter$RowCreator {
}
