package com.facebook.composer.publish.protocol;

import javax.annotation.Nullable;

/**
 * A status from the composer: its text, where it goes (0 for the viewer's own timeline) and its
 * audience (the privacy option's legacy Graph API JSON), when one was picked; the place checked in
 * at (its page id, 0 for none), what the user is doing (the minutiae's activity and object
 * ids), when tagged, and a review's stars (0 for a post that rates nothing).
 */
public class PublishPostMethod$Params {
  public final long targetId;
  @Nullable public final String message;
  @Nullable public final String privacy;
  public final long placeId;
  @Nullable public final String minutiaeActivityId;
  @Nullable public final String minutiaeObjectId;
  public final int rating;

  public PublishPostMethod$Params(long targetId, @Nullable String message, @Nullable String privacy,
      long placeId, @Nullable String minutiaeActivityId, @Nullable String minutiaeObjectId,
      int rating) {
    this.targetId = targetId;
    this.message = message;
    this.privacy = privacy;
    this.placeId = placeId;
    this.minutiaeActivityId = minutiaeActivityId;
    this.minutiaeObjectId = minutiaeObjectId;
    this.rating = rating;
  }
}
