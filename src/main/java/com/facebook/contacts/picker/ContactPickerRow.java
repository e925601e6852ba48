package com.facebook.contacts.picker;

/**
 * One row of a contact picker list: a user, a group, or an action row such as "invite friends".
 */
public interface ContactPickerRow {
}
