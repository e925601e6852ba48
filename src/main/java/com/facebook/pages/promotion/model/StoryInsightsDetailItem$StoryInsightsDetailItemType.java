package com.facebook.pages.promotion.model;

/**
 * The kinds of rows of a story insights list; the ordinal is the row's view type.
 */
public enum StoryInsightsDetailItem$StoryInsightsDetailItemType {
  HEADER,
  BAR_CHART
}
