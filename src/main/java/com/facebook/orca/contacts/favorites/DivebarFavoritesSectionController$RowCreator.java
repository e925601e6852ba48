package com.facebook.orca.contacts.favorites;

import com.facebook.contacts.picker.ContactPickerRow;
import com.facebook.contacts.picker.ContactPickerUserRow;
import com.facebook.user.model.User;

/**
 * Makes the divebar row of a favorite or top friend; the section type says which list it is in.
 */
public interface DivebarFavoritesSectionController$RowCreator {
  ContactPickerRow createRow(User user, ContactPickerUserRow.ContactRowSectionType sectionType);
}
