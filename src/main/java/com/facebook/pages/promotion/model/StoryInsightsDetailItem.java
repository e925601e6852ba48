package com.facebook.pages.promotion.model;

/**
 * One row of a story insights list: a labelled number, shown as a header or as a bar whose length
 * is the value's share of the total. Texts and colours are resource ids.
 */
public class StoryInsightsDetailItem {
  private final StoryInsightsDetailItem$StoryInsightsDetailItemType type;
  private final int labelResId;
  private final int labelColorResId;
  private final int valueColorResId;
  private final int barColorResId;
  private final int value;
  private final int total;

  public StoryInsightsDetailItem(
      StoryInsightsDetailItem$StoryInsightsDetailItemType type,
      int labelResId,
      int labelColorResId,
      int valueColorResId,
      int barColorResId,
      int value,
      int total) {
    this.type = type;
    this.labelResId = labelResId;
    this.labelColorResId = labelColorResId;
    this.valueColorResId = valueColorResId;
    this.barColorResId = barColorResId;
    this.value = value;
    this.total = total;
  }

  public StoryInsightsDetailItem$StoryInsightsDetailItemType getType() {
    return type;
  }

  public int getLabelResId() {
    return labelResId;
  }

  public int getLabelColorResId() {
    return labelColorResId;
  }

  public int getValueColorResId() {
    return valueColorResId;
  }

  public int getBarColorResId() {
    return barColorResId;
  }

  public int getValue() {
    return value;
  }

  public int getTotal() {
    return total;
  }
}
