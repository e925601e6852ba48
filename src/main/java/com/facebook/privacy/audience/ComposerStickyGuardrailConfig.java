package com.facebook.privacy.audience;

import com.facebook.graphql.model.GraphQLPrivacyOption;

import javax.annotation.Nullable;

/**
 * A suggestion to move the composer's sticky audience from the one the viewer keeps posting with
 * (the current option) to another (the suggested option), made at a time in seconds.
 */
public class ComposerStickyGuardrailConfig {
  /** The config when no suggestion is held: disabled, with no options. */
  public static final ComposerStickyGuardrailConfig NONE =
      new ComposerStickyGuardrailConfig(false, 0, null, null);

  private final boolean enabled;
  private final long timestamp;
  @Nullable public final GraphQLPrivacyOption mCurrentPrivacyOption;
  @Nullable public final GraphQLPrivacyOption mSuggestedPrivacyOption;

  public ComposerStickyGuardrailConfig(
      boolean enabled,
      long timestamp,
      @Nullable GraphQLPrivacyOption currentPrivacyOption,
      @Nullable GraphQLPrivacyOption suggestedPrivacyOption) {
    this.enabled = enabled;
    this.timestamp = timestamp;
    this.mCurrentPrivacyOption = currentPrivacyOption;
    this.mSuggestedPrivacyOption = suggestedPrivacyOption;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /** When the suggestion was made, in seconds. */
  public long getTimestamp() {
    return timestamp;
  }

  @Nullable
  public GraphQLPrivacyOption getCurrentPrivacyOption() {
    return mCurrentPrivacyOption;
  }

  @Nullable
  public GraphQLPrivacyOption getSuggestedPrivacyOption() {
    return mSuggestedPrivacyOption;
  }
}
