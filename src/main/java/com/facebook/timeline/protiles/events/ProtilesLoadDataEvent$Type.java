package com.facebook.timeline.protiles.events;

/**
 * What a protiles load asks for: the full data, or a page of items between two cursors.
 */
public enum ProtilesLoadDataEvent$Type {
  FULL_DATA,
  ITEMS
}
