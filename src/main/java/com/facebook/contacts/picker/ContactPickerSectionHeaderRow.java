package com.facebook.contacts.picker;

/**
 * The header of a section of a contact picker list, such as the groups of a merged filter.
 */
public class ContactPickerSectionHeaderRow implements ContactPickerRow {
  private final String title;

  public ContactPickerSectionHeaderRow(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }
}
