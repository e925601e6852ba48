package com.facebook.composer.audienceeducator;

import javax.annotation.Nullable;

/** Builds a {@link ComposerAudienceEducatorData}; one made from a data starts with its values. */
public class ComposerAudienceEducatorData$Builder {
  AudienceEducatorManager$AudienceEducatorType educatorType =
      AudienceEducatorManager$AudienceEducatorType.NONE;
  @Nullable String title;
  @Nullable String message;
  @Nullable String audienceName;

  public ComposerAudienceEducatorData$Builder() {
  }

  public ComposerAudienceEducatorData$Builder(@Nullable ComposerAudienceEducatorData data) {
    if (data != null) {
      educatorType = data.educatorType;
      title = data.title;
      message = data.message;
      audienceName = data.audienceName;
    }
  }

  public ComposerAudienceEducatorData$Builder setEducatorType(
      AudienceEducatorManager$AudienceEducatorType educatorType) {
    this.educatorType = educatorType;
    return this;
  }

  /** The educator's title, shown as the anchor of its bubble. */
  public ComposerAudienceEducatorData$Builder setAnchorText(@Nullable String anchorText) {
    this.title = anchorText;
    return this;
  }

  /** The educator's message, shown as the body of its bubble. */
  public ComposerAudienceEducatorData$Builder setBodyText(@Nullable String bodyText) {
    this.message = bodyText;
    return this;
  }

  public ComposerAudienceEducatorData$Builder setAudienceName(@Nullable String audienceName) {
    this.audienceName = audienceName;
    return this;
  }

  public ComposerAudienceEducatorData build() {
    return new ComposerAudienceEducatorData(this);
  }
}
