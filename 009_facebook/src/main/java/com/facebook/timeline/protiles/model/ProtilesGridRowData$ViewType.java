/*
 * Position of a row within a grid item, held by ProtilesGridRowData.
 */
package com.facebook.timeline.protiles.model;

public enum ProtilesGridRowData$ViewType {
  TOP_ROW,
  MIDDLE_ROW,
  BOTTOM_ROW
}
