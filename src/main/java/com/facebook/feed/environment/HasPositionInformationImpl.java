/*
 * Stores a row's five position values as plain fields. setPositionParts overwrites all of them
 * together, so the values set for one row replace every earlier value, nulls included. Each getter
 * returns the stored reference unchanged.
 */
package com.facebook.feed.environment;

import com.facebook.feed.rows.core.parts.SinglePartDefinition;

import javax.annotation.Nullable;

/**
 * Holds the divider parts and data of the row being bound. An environment owns one and forwards
 * to it; every value is null until set, and again after clearPositionInformation.
 */
public class HasPositionInformationImpl implements HasPositionInformation {
  @Nullable private SinglePartDefinition leadingPart;
  @Nullable private SinglePartDefinition centerPart;
  @Nullable private SinglePartDefinition trailingPart;
  @Nullable private Object positionData;
  @Nullable private Object positionExtra;

  @Override
  public void setPositionParts(
      SinglePartDefinition topDividerPartDefinition,
      SinglePartDefinition androidDividerPartDefinition,
      SinglePartDefinition bottomDividerPartDefinition,
      Object topDividerData,
      Object bottomDividerData) {
    // The top divider's part becomes the leading part, the android divider's part the center part
    // and the bottom divider's part the trailing part; the top data is returned as position data
    // and the bottom data as position extra.
    this.leadingPart = topDividerPartDefinition;
    this.centerPart = androidDividerPartDefinition;
    this.trailingPart = bottomDividerPartDefinition;
    this.positionData = topDividerData;
    this.positionExtra = bottomDividerData;
  }

  @Override
  public SinglePartDefinition getLeadingPart() {
    return leadingPart;
  }

  @Override
  public SinglePartDefinition getCenterPart() {
    return centerPart;
  }

  @Override
  public SinglePartDefinition getTrailingPart() {
    return trailingPart;
  }

  @Override
  public Object getPositionData() {
    return positionData;
  }

  @Override
  public Object getPositionExtra() {
    return positionExtra;
  }

  @Override
  public void clearPositionInformation() {
    setPositionParts(null, null, null, null, null);
  }
}
