package com.facebook.composer.publish.common;

import javax.annotation.Nullable;

/**
 * The life event part of a post: whose timeline it goes on, the date it started (null when none
 * was given) and the composer session that made it.
 */
public class LifeEventParams {
  public final String userId;
  @Nullable public final String startDate;
  public final String composerSessionId;

  public LifeEventParams(String userId, @Nullable String startDate, String composerSessionId) {
    this.userId = userId;
    this.startDate = startDate;
    this.composerSessionId = composerSessionId;
  }
}
