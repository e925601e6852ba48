package com.facebook.composer.publish.protocol;

import javax.annotation.Nullable;

/**
 * A status from the composer: its text, where it goes (0 for the viewer's own timeline) and its
 * audience (the privacy option's legacy Graph API JSON), when one was picked.
 */
public class PublishPostMethod$Params {
  public final long targetId;
  @Nullable public final String message;
  @Nullable public final String privacy;

  public PublishPostMethod$Params(
      long targetId, @Nullable String message, @Nullable String privacy) {
    this.targetId = targetId;
    this.message = message;
    this.privacy = privacy;
  }
}
