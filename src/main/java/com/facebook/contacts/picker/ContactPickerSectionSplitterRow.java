package com.facebook.contacts.picker;

/**
 * A row that draws only a horizontal divider line between two sections of a contact picker list.
 * It carries no data.
 */
public class ContactPickerSectionSplitterRow implements ContactPickerRow {
}
