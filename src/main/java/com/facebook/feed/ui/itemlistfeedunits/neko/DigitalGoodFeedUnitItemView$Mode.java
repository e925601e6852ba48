package com.facebook.feed.ui.itemlistfeedunits.neko;

/**
 * How the item view is laid out: alone in its unit, or as one page of a scrolling unit.
 */
public enum DigitalGoodFeedUnitItemView$Mode {
  SINGLE,
  SCROLLING
}
