package com.facebook.composer.audienceeducator;

import javax.annotation.Nullable;

/**
 * What the composer's audience educator shows: which educator, its title and message, and the
 * name of the audience it talks about.
 */
public class ComposerAudienceEducatorData {
  public final AudienceEducatorManager$AudienceEducatorType educatorType;
  @Nullable public final String title;
  @Nullable public final String message;
  @Nullable public final String audienceName;

  ComposerAudienceEducatorData(ComposerAudienceEducatorData$Builder builder) {
    educatorType = builder.educatorType;
    title = builder.title;
    message = builder.message;
    audienceName = builder.audienceName;
  }
}
