package com.facebook.composer.minutiae.iconpicker;

import com.google.common.collect.Lists;

import java.util.ArrayList;

/**
 * One row of icons given by image uri rather than as minutiae icons. Callers must keep it at or
 * below the adapter's iconsPerRow.
 */
public class UriDisplayRow extends DisplayRow {

  private final ArrayList<String> uris;

  public UriDisplayRow() {
    super(RowType.URI);
    uris = Lists.newArrayList();
  }

  /**
   * Returns the live list, so changes to it show up in this row.
   */
  ArrayList<String> getUris() {
    return uris;
  }
}
