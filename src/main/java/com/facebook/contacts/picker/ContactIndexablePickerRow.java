package com.facebook.contacts.picker;

/**
 * A contact picker row that starts or names a section of the list (a section header), as opposed
 * to a contact or action row inside a section.
 */
public interface ContactIndexablePickerRow extends ContactPickerRow {
}
