package com.facebook.quickpromotion.logger;

import javax.annotation.Nullable;

/**
 * The texts of a promotion that its view actually laid out (title, content, the two action
 * titles and the social context line); a text the view did not show stays null.
 */
public class QuickPromotionLogger$LayoutInfo {
  @Nullable private String title;
  @Nullable private String content;
  @Nullable private String primaryActionTitle;
  @Nullable private String secondaryActionTitle;
  @Nullable private String socialContextText;

  public QuickPromotionLogger$LayoutInfo setTitle(@Nullable String title) {
    this.title = title;
    return this;
  }

  public QuickPromotionLogger$LayoutInfo setContent(@Nullable String content) {
    this.content = content;
    return this;
  }

  public QuickPromotionLogger$LayoutInfo setPrimaryActionTitle(@Nullable String primaryActionTitle) {
    this.primaryActionTitle = primaryActionTitle;
    return this;
  }

  public QuickPromotionLogger$LayoutInfo setSecondaryActionTitle(
      @Nullable String secondaryActionTitle) {
    this.secondaryActionTitle = secondaryActionTitle;
    return this;
  }

  public QuickPromotionLogger$LayoutInfo setSocialContextText(@Nullable String socialContextText) {
    this.socialContextText = socialContextText;
    return this;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getContent() {
    return content;
  }

  @Nullable
  public String getPrimaryActionTitle() {
    return primaryActionTitle;
  }

  @Nullable
  public String getSecondaryActionTitle() {
    return secondaryActionTitle;
  }

  @Nullable
  public String getSocialContextText() {
    return socialContextText;
  }
}
