/*
 * Header row for the favorites section. It carries a title string resource, a button-label
 * resource and the listener that the header's action button fires. The public constructor fills in
 * the favorites title and the edit-favorites label.
 */
package com.facebook.orca.contacts.favorites;

import com.facebook.R;
import com.facebook.contacts.picker.ContactIndexablePickerRow;
import com.facebook.orca.contacts.picker.ContactPickerActionableSectionHeaderView;

public class FavoritesSectionHeaderRow implements ContactIndexablePickerRow {

  public final ContactPickerActionableSectionHeaderView.Listener listener;
  public final int titleResId;
  public final int buttonLabelResId;
  /**
   * Always null, since the only constructor that sets this field assigns null.
   */
  private final String subtitle;

  private FavoritesSectionHeaderRow(
      int titleResId,
      int buttonLabelResId,
      ContactPickerActionableSectionHeaderView.Listener listener) {
    this.listener = listener;
    this.titleResId = titleResId;
    this.buttonLabelResId = buttonLabelResId;
    this.subtitle = null;
  }

  public FavoritesSectionHeaderRow(
      ContactPickerActionableSectionHeaderView.Listener listener) {
    this(
        R.string.favorites_section_title,
        R.string.edit_favorites_button_label,
        listener);
  }
}
