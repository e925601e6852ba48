package com.facebook.contacts.picker;

import com.google.common.collect.ImmutableList;

/**
 * What one contact picker filter pass found: the rows to show for the query.
 */
public class ContactPickerFilterResult {
  private final ImmutableList<ContactPickerRow> rows;

  public ContactPickerFilterResult(ImmutableList<ContactPickerRow> rows) {
    this.rows = rows;
  }

  public ImmutableList<ContactPickerRow> getRows() {
    return rows;
  }
}
