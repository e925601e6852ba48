package com.facebook.composer.minutiae.iconpicker;

/**
 * Model class that stores information about a row to be displayed in the listview
 */
public class DisplayRow {
  /**
   * The declaration order fixes the ordinals, and IconAdapter uses those ordinals as its view
   * types.
   */
  public static enum RowType {
    MINUTIAE_ICON, URI, TEXT;
  }

  /**
   * Returns the row type with the given ordinal value.
   */
  public static RowType fromOrdinal(int ordinal) {
    // Throws ArrayIndexOutOfBoundsException for any ordinal outside 0 to 2.
    return RowType.values()[ordinal];
  }

  private final RowType rowType;

  public RowType getRowType() {
    return rowType;
  }

  public DisplayRow(RowType rowType) {
    this.rowType = rowType;
  }
}
