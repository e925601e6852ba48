package com.facebook.reaction.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether hashtags in a post trigger reaction stories.
 */
@Immutable
public class ReactionHashtagsQuickExperiment$Config {
  public final boolean allowHashtags;

  ReactionHashtagsQuickExperiment$Config(boolean allowHashtags) {
    this.allowHashtags = allowHashtags;
  }
}
