package com.facebook.photos.simplepicker;

/**
 * How one opening of the simple picker lets media be picked.
 */
public class SimplePickerConfiguration {
  private final boolean singleSelect;

  public SimplePickerConfiguration(boolean singleSelect) {
    this.singleSelect = singleSelect;
  }

  /** Whether picking an item replaces the one picked before. */
  public boolean isSingleSelect() {
    return singleSelect;
  }
}
