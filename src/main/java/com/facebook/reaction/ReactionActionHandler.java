/*
 * Maps a tapped reaction action to an intent by checking the profile first and the story second.
 * The intent itself comes from the injected factory, and a null result from that factory passes
 * straight through.
 */
package com.facebook.reaction;

import com.facebook.inject.InjectorLike;
import com.facebook.reaction.analytics.ReactionAnalytics;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionActionFields;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Turns an action of a reaction unit into what tapping it opens: the profile it names, else the
 * story it names. Null when it names neither.
 */
public class ReactionActionHandler {
  private final ReactionIntentFactory intentFactory;

  @Inject
  public ReactionActionHandler(ReactionIntentFactory intentFactory) {
    this.intentFactory = intentFactory;
  }

  /**
   * Builds a new handler on every call, around the factory the injector gives.
   */
  public static ReactionActionHandler getInstance(InjectorLike injector) {
    return new ReactionActionHandler(ReactionIntentFactory.getInstance(injector));
  }

  @Nullable
  public ReactionAttachmentIntent handleAction(
      @Nullable FetchReactionGraphQLInterfaces$ReactionActionFields action) {
    if (action == null) {
      return null;
    }
    // A profile without an id falls through to the story. So an action with an id-less profile and
    // a story opens the story.
    if (action.getProfile() != null && action.getProfile().getId() != null) {
      return intentFactory.createProfileIntent(
          action.getProfile(), ReactionAnalytics.UnitInteractionType.PROFILE_TAP);
    }
    FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment story = action.getStory();
    // The factory prefers the story's url and falls back to its id; with neither it still returns
    // null.
    if (story != null) {
      return intentFactory.createStoryIntent(
          story.getId(), story.getUrl(), ReactionAnalytics.UnitInteractionType.STORY_TAP);
    }
    return null;
  }
}
