/*
 * Follows what the user enters in a composer (hashtags, mentions, minutiae, place, tagged users,
 * shared item and acting profile) and asks ReactionUtil to prefetch Reaction stories when one of
 * those inputs changes in a way that matters. The constructor decides once whether the manager is
 * disabled and creates a session keyed by the composer session id; when disabled, every public
 * method after construction does nothing. Each change handler updates its piece of state and then
 * calls prefetchStories, which sends the full current snapshot. Hashtags still being typed are
 * held as pending and flushed in stopSession.
 */
package com.facebook.reaction;

import android.content.Context;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.unicode.UTF16Range;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.hashtag.annotation.IsHashtagEnabled;
import com.facebook.hashtag.parser.HashtagParser;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.reaction.abtest.ReactionComposerQuickExperiment;
import com.facebook.reaction.abtest.ReactionExperimentController;
import com.facebook.reaction.abtest.ReactionExternalShareQuickExperiment;
import com.facebook.reaction.abtest.ReactionExternalShareQuickExperiment$Config;
import com.facebook.reaction.util.ReactionSurfaceUtil;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import com.facebook.reaction.abtest.ReactionComposerQuickExperiment$Config;

/**
 * Tracks the Reaction composer state and prefetches Reaction stories when it changes.
 */
public class ReactionManager {
  // Configuration
  private final Context context;
  private final String composerSessionId;
  private final ReactionUtil reactionUtil;
  private final ReactionSessionManager sessionManager;
  private final boolean mentionsEnabled;
  private final boolean profileIdsEnabled;
  private final String loggedInUserId;
  private final boolean shareEnabled;
  private final boolean hashtagEnabled;
  private final ReactionTriggerInputTriggerData.Surface surface;
  private final boolean isDisabled;

  // Current Composer state
  private List<String> hashtags = Lists.newArrayList();
  /**
   * True when the text holds hashtag changes not yet sent in a prefetch; it is only set inside
   * onComposerTextChanged after composerText is assigned, so composerText is non-null whenever
   * this is true.
   */
  private boolean hashtagsPending;
  /**
   * Starts empty, so the first non-empty mentions list counts as a change and prefetches, while an
   * empty one does not.
   */
  private ImmutableList<Long> mentionIds = ImmutableList.of();
  private String minutiaeVerb;
  private String minutiaeObjectName;
  private Long placePageId;
  private Set<Long> taggedUserIds;
  private String profileId;
  private String shareableId;
  private String composerText;

  @Inject
  public ReactionManager(
      @Assisted @Nonnull String composerSessionId,
      @Assisted @Nonnull ComposerSourceType composerSource,
      @Assisted ComposerType composerType,
      @Assisted @Nonnull ReactionTriggerInputTriggerData.Surface surface,
      Context context,
      @LoggedInUserId Provider<String> loggedInUserIdProvider,
      ReactionExperimentController reactionExperimentController,
      ReactionSessionManager sessionManager,
      ReactionUtil reactionUtil,
      @IsHashtagEnabled Boolean isHashtagEnabled) {
    this.composerSessionId = composerSessionId;
    this.context = context;
    this.mentionsEnabled = reactionExperimentController.isMentionsEnabled();
    this.profileIdsEnabled = reactionExperimentController.isProfileIdsEnabled();
    this.reactionUtil = reactionUtil;
    this.surface = surface;
    this.loggedInUserId = loggedInUserIdProvider.get();

    ReactionComposerQuickExperiment$Config reactionQuickExperimentConfig =
        reactionExperimentController.getComposerConfig();
    ReactionExternalShareQuickExperiment$Config reactionQuickExperimentExternalShareConfig =
        reactionExperimentController.getExternalShareConfig();
    // && binds tighter than ||, so each surface or source test pairs with its own flag: the
    // manager is off for edit and album composers, for composers opened from Reaction, and for
    // external, platform, timeline or group composers whose flag is off. The value is fixed for
    // the manager's lifetime.
    this.isDisabled =
        composerType == ComposerType.EDIT ||
        composerType == ComposerType.ALBUM_CREATION ||
        surface == ReactionTriggerInputTriggerData.Surface.ANDROID_EXTERNAL_COMPOSER &&
            !reactionQuickExperimentExternalShareConfig.externalComposerEnabled ||
        surface == ReactionTriggerInputTriggerData.Surface.ANDROID_PLATFORM_COMPOSER &&
            !reactionQuickExperimentExternalShareConfig.platformComposerEnabled ||
        composerSource == ComposerSourceType.REACTION ||
        composerSource == ComposerSourceType.TIMELINE && !reactionQuickExperimentConfig.timelineEnabled ||
        composerSource == ComposerSourceType.GROUP && !reactionExperimentController.isGroupsEnabled();
    // Hashtag handling needs both the experiment and the injected IsHashtagEnabled flag.
    this.hashtagEnabled = reactionExperimentController.isHashtagsEnabled() && isHashtagEnabled;
    this.shareEnabled = reactionQuickExperimentConfig.shareEnabled;


    this.sessionManager = sessionManager;
    // The session is created even when the manager is disabled; its setting comes from the
    // external-share config for external composer surfaces and from the composer config otherwise.
    this.sessionManager.createSession(
        composerSessionId,
        surface,
        ReactionSurfaceUtil.isExternalComposerSurface(surface) ?
            reactionQuickExperimentExternalShareConfig.sessionSetting :
            reactionQuickExperimentConfig.sessionSetting);
  }

  public void startSession() {
    if (!isDisabled) {
      sessionManager.startSession(composerSessionId);
    }
  }

  /**
   * Flushes pending hashtags and stops the session.
   */
  public void stopSession() {
    if (!isDisabled) {
      // Pending hashtags are reparsed from the last full text and sent in one final prefetch
      // before the session stops, so a trailing hashtag with no space after it still reaches a
      // request.
      if (hashtagsPending) {
        hashtags = new HashtagParser(composerText).getHashtags();
        prefetchStories();
      }
      sessionManager.stopSession(composerSessionId);
      // External composer surfaces also launch the session, using the context captured at
      // construction.
      if (ReactionSurfaceUtil.isExternalComposerSurface(surface)) {
        sessionManager.launchSession(composerSessionId, context);
      }
    }
  }

  /**
   *  Hashtag invalidation logic for the Reaction composer dynamic units. Rules:
   *  - Nothing happens when the list of hashtags is unchanged.
   *  - Prefetch when the list of hashtags shrinks (some deletions).
   *  - Mark the hashtags as pending when an earlier hashtag has changed.
   *  - Otherwise prefetch once the last hashtag is followed by a space, and mark the
   *    hashtags as pending while it is still being typed.
   */
  public void onComposerTextChanged(@Nonnull CharSequence newComposerState) {
    if (!isDisabled && hashtagEnabled) {
      HashtagParser hashtagParser = new HashtagParser(newComposerState);
      List<String> newHashtags = hashtagParser.getHashtags();
      List<UTF16Range> hashtagRanges = hashtagParser.getHashtagRanges();

      composerText = newComposerState.toString();
      // Compares as sets, ignoring order and duplicates: old [a, b] and new [b, a], or old [a, a]
      // and new [a], cause no prefetch.
      if (newHashtags.isEmpty() && hashtags.isEmpty() ||
          hashtags.containsAll(newHashtags) && newHashtags.containsAll(hashtags)) {
        // The list of hashtags are identical.
      } else if (newHashtags.size() >= hashtags.size()) {
        // An earlier hashtag has changed (edits).
        for (int i = 0; i < newHashtags.size() - 1; i++) {
          String hashtag = newHashtags.get(i);
          if (!hashtags.contains(hashtag)) {
            hashtags = newHashtags;
            hashtagsPending = true;
            return;
          }
        }
        // Only the last hashtag is new, so it is sent once a space follows it; while it is still
        // being typed, the stored list is left unchanged and only the pending flag is set.
        if (isLastHashtagFollowedBySpace(hashtagRanges)) {
          updateHashtags(newHashtags);
        } else {
          hashtagsPending = true;
        }
      } else {
        // If hashtag is being removed.
        updateHashtags(newHashtags);
      }
    }
  }

  public void onMentionsChanged(@Nonnull ImmutableList<Long> newMentionIds) {
    // Prefetches only when the list differs by equals, so reporting the same ids again sends
    // nothing.
    if (!isDisabled && mentionsEnabled && !mentionIds.equals(newMentionIds)) {
      mentionIds = newMentionIds;
      prefetchStories();
    }
  }

  public void onMinutiaeChanged(@Nullable MinutiaeObject minutiaeObject) {
    if (!isDisabled) {
      // A missing object, display name or verb clears both values, and a prefetch is sent in
      // either branch, even when nothing changed.
      if (minutiaeObject != null && minutiaeObject.object != null &&
          minutiaeObject.object.getDisplayName() != null && minutiaeObject.verb != null) {
        this.minutiaeVerb = minutiaeObject.verb.getPresentParticiple();
        this.minutiaeObjectName = minutiaeObject.object.getDisplayName();
      } else {
        this.minutiaeVerb = null;
        this.minutiaeObjectName = null;
      }
      prefetchStories();
    }
  }

  public void onPlaceChanged(@Nullable FacebookPlace facebookPlace) {
    if (!isDisabled) {
      Long newPlacePageId = facebookPlace == null ? null : facebookPlace.mPageId;
      // Null-safe change test: nothing happens when old and new are both null or equal; old 5 and
      // new null, or old null and new 7, store the new value and prefetch.
      if ((placePageId != null || newPlacePageId != null) &&
          (placePageId == null || !placePageId.equals(newPlacePageId))) {
        placePageId = newPlacePageId;
        prefetchStories();
      }
    }
  }

  public void onTaggedUsersChanged(@Nullable Set<Long> newTaggedUserIds) {
    if (!isDisabled) {
      // The set is stored as given and every call prefetches, with no comparison against the
      // previous set.
      taggedUserIds = newTaggedUserIds;
      prefetchStories();
    }
  }

  /**
   * Sets the shared item as context, if the composer is being used for reshare.
   */
  public void onShareParamsChanged(ComposerShareParams shareParams) {
    if (!isDisabled && shareEnabled) {
      // A null shareParams or shareable clears the id; a prefetch follows either way.
      if (shareParams != null && shareParams.shareable != null) {
        shareableId = shareParams.shareable.getId();
      } else {
        shareableId = null;
      }
      prefetchStories();
    }
  }

  public void onProfileChanged(long newProfileId) {
    if (!isDisabled) {
      String newProfileIdString = Long.toString(newProfileId);
      // The first report matching the logged-in user is only recorded; any later change, even back
      // to the logged-in user, is recorded and prefetches only when profileIdsEnabled is set.
      if (newProfileIdString.equals(profileId)) {
        // Nothing has changed, it stops here.
      } else if (profileId == null && loggedInUserId.equals(newProfileIdString)) {
        // Initially, if the selected profile is the logged-in user, it stops here.
        profileId = newProfileIdString;
      } else {
        profileId = newProfileIdString;
        if (profileIdsEnabled) {
          prefetchStories();
        }
      }
    }
  }

  /**
   * Commits a settled hashtag list: it clears the pending flag and prefetches.
   */
  private void updateHashtags(List<String> newHashtags) {
    hashtags = newHashtags;
    hashtagsPending = false;
    prefetchStories();
  }

  /**
   * The end is start plus length, and only a literal space counts. If the range for #cat in "hi
   * #cat " is start 3, length 4, the end is 7, where the space is, so this returns true; in "hi
   * #cat" the end equals the text length and it returns false.
   */
  private boolean isLastHashtagFollowedBySpace(List<UTF16Range> hashtagRanges) {
    int rangeIndex = hashtagRanges.size() - 1;
    int rangeStart = hashtagRanges.get(rangeIndex).getStart();
    int rangeEnd = rangeStart + hashtagRanges.get(rangeIndex).getLength();
    return (rangeEnd < composerText.length() &&
        composerText.codePointAt(rangeEnd) == ' ');
  }

  /**
   * Sends the whole current state, not just what changed, as a PREFETCH request; profileId goes as
   * a one-element list, or null when no profile has been recorded.
   */
  private void prefetchStories() {
    reactionUtil.fetchReaction(
        surface,
        ReactionTriggerInputTriggerData.RequestType.PREFETCH,
        hashtags,
        mentionIds,
        minutiaeVerb,
        minutiaeObjectName,
        placePageId,
        shareableId,
        taggedUserIds,
        profileId == null ? null : ImmutableList.of(profileId),
        composerSessionId);
  }
}
