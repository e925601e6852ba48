package com.facebook.zero.upsell.model;

import javax.annotation.Nullable;

/**
 * One row of an upsell dialog list: its texts, the tag its view keeps, and an optional icon.
 */
public class UpsellListViewModel$UpsellRowViewModel {
  @Nullable private final String recommendationReason;
  @Nullable private final String text;
  @Nullable private final String rightText;
  @Nullable private final String buttonText;
  @Nullable private final Object tag;
  private final boolean facebookZeroBranding;
  @Nullable private Integer iconResId;
  @Nullable private String iconDescription;
  private boolean preselected;

  public UpsellListViewModel$UpsellRowViewModel(
      @Nullable String recommendationReason,
      @Nullable String text,
      @Nullable String rightText,
      @Nullable String buttonText,
      @Nullable Object tag,
      boolean facebookZeroBranding) {
    this.recommendationReason = recommendationReason;
    this.text = text;
    this.rightText = rightText;
    this.buttonText = buttonText;
    this.tag = tag;
    this.facebookZeroBranding = facebookZeroBranding;
  }

  @Nullable
  public String getRecommendationReason() {
    return recommendationReason;
  }

  @Nullable
  public String getText() {
    return text;
  }

  @Nullable
  public String getRightText() {
    return rightText;
  }

  @Nullable
  public String getButtonText() {
    return buttonText;
  }

  @Nullable
  public Object getTag() {
    return tag;
  }

  public boolean hasFacebookZeroBranding() {
    return facebookZeroBranding;
  }

  /** The icon at the row's start, or null to leave the icon the view has. */
  @Nullable
  public Integer getIconResId() {
    return iconResId;
  }

  @Nullable
  public String getIconDescription() {
    return iconDescription;
  }

  /** Whether the row starts selected. */
  public boolean isPreselected() {
    return preselected;
  }
}
