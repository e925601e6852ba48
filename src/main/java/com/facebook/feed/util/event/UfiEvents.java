package com.facebook.feed.util.event;

import android.view.MotionEvent;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;

import javax.annotation.Nullable;

/**
 * Feed events of the like, comment and share controls (the UFI).
 */
public class UfiEvents {

  private UfiEvents() {
  }

  /**
   * The viewer tapped like on a story. parentStoryId is the cache id of the story that holds it,
   * or null for a top-level story.
   */
  public static class LikeClickedEvent extends FeedEvent {
    public final String storyCacheId;
    public final String feedbackId;
    @Nullable public final String parentStoryId;
    public final String storyId;
    public final boolean newLikeState;
    public final AnalyticsTag likeSource;

    public LikeClickedEvent(
        String storyCacheId,
        String feedbackId,
        @Nullable String parentStoryId,
        String storyId,
        boolean newLikeState,
        AnalyticsTag likeSource) {
      this.storyCacheId = storyCacheId;
      this.feedbackId = feedbackId;
      this.parentStoryId = parentStoryId;
      this.storyId = storyId;
      this.newLikeState = newLikeState;
      this.likeSource = likeSource;
    }
  }

  public abstract static class LikeClickedEventSubscriber
      extends FeedEventSubscriber<LikeClickedEvent> {
    @Override
    public Class<LikeClickedEvent> getEventClass() {
      return LikeClickedEvent.class;
    }
  }

  /**
   * The like state shown for a feedback target changed, so views showing it update.
   */
  public static class LikeUpdatedUIEvent extends FeedEvent {
    public final String feedbackId;
    public final String targetId;
    public final boolean didLike;

    public LikeUpdatedUIEvent(String feedbackId, String targetId, boolean didLike) {
      this.feedbackId = feedbackId;
      this.targetId = targetId;
      this.didLike = didLike;
    }
  }

  public abstract static class LikeUpdatedUIEventSubscriber
      extends FeedEventSubscriber<LikeUpdatedUIEvent> {
    @Override
    public Class<LikeUpdatedUIEvent> getEventClass() {
      return LikeUpdatedUIEvent.class;
    }
  }

  /**
   * The viewer tapped like on a page shown in a story.
   */
  public static class PageLikeClickedEvent extends FeedEvent {
    public final String storyId;
    public final String pageId;
    @Nullable public final String feedbackId;
    @Nullable public final AnalyticsTag analyticsTag;

    public PageLikeClickedEvent(
        String storyId,
        String pageId,
        @Nullable String feedbackId,
        @Nullable AnalyticsTag analyticsTag) {
      this.storyId = storyId;
      this.pageId = pageId;
      this.feedbackId = feedbackId;
      this.analyticsTag = analyticsTag;
    }
  }

  public abstract static class PageLikeClickedEventSubscriber
      extends FeedEventSubscriber<PageLikeClickedEvent> {
    @Override
    public Class<PageLikeClickedEvent> getEventClass() {
      return PageLikeClickedEvent.class;
    }
  }

  /**
   * The viewer tapped the comment button of a unit; parentFeedUnit is the unit holding it, if
   * any.
   */
  public static class CommentButtonClickedEvent extends FeedEvent {
    public final FeedUnit feedUnit;
    @Nullable public final FeedUnit parentFeedUnit;

    public CommentButtonClickedEvent(FeedUnit feedUnit, @Nullable FeedUnit parentFeedUnit) {
      this.feedUnit = feedUnit;
      this.parentFeedUnit = parentFeedUnit;
    }
  }

  public abstract static class CommentButtonClickedEventSubscriber
      extends FeedEventSubscriber<CommentButtonClickedEvent> {
    @Override
    public Class<CommentButtonClickedEvent> getEventClass() {
      return CommentButtonClickedEvent.class;
    }
  }

  /**
   * The viewer tapped share on a story; parentStoryId is the holding story's id, if any.
   */
  public static class ShareClickedEvent extends FeedEvent {
    public final String storyId;
    @Nullable public final String parentStoryId;

    public ShareClickedEvent(String storyId, @Nullable String parentStoryId) {
      this.storyId = storyId;
      this.parentStoryId = parentStoryId;
    }
  }

  public abstract static class ShareClickedEventSubscriber
      extends FeedEventSubscriber<ShareClickedEvent> {
    @Override
    public Class<ShareClickedEvent> getEventClass() {
      return ShareClickedEvent.class;
    }
  }

  /**
   * Asks for the composer to share an entity of a story.
   */
  public static class ShareStoryEvent extends FeedEvent {
    public final GraphQLEntity shareable;
    public final GraphQLStory story;
    public final ComposerSourceType sourceType;
    public final Object source;

    public ShareStoryEvent(
        GraphQLEntity shareable,
        GraphQLStory story,
        ComposerSourceType sourceType,
        Object source) {
      this.shareable = shareable;
      this.story = story;
      this.sourceType = sourceType;
      this.source = source;
    }
  }

  public abstract static class ShareStoryEventSubscriber
      extends FeedEventSubscriber<ShareStoryEvent> {
    @Override
    public Class<ShareStoryEvent> getEventClass() {
      return ShareStoryEvent.class;
    }
  }

  /**
   * The viewer turned notifications for a story on or off. The story is found by its cache id
   * inside the top-level story of the feed unit (by unit id, or the top-level story's cache id when
   * there is none), or by its own cache id when there is no top-level story.
   */
  public static class SetNotifyMeEvent extends FeedEvent {
    private final boolean notifyMe;
    private final String storyCacheId;
    @Nullable private final String topLevelStoryCacheId;
    @Nullable private final String unitId;
    private final String tracking;
    private final String nectarModule;

    public SetNotifyMeEvent(
        boolean notifyMe,
        String storyCacheId,
        @Nullable String topLevelStoryCacheId,
        @Nullable String unitId,
        String tracking,
        String nectarModule) {
      this.notifyMe = notifyMe;
      this.storyCacheId = storyCacheId;
      this.topLevelStoryCacheId = topLevelStoryCacheId;
      this.unitId = unitId;
      this.tracking = tracking;
      this.nectarModule = nectarModule;
    }

    public final boolean isNotifyMe() {
      return notifyMe;
    }

    public final String getStoryCacheId() {
      return storyCacheId;
    }

    @Nullable
    public final String getTopLevelStoryCacheId() {
      return topLevelStoryCacheId;
    }

    @Nullable
    public final String getUnitId() {
      return unitId;
    }

    public final String getTracking() {
      return tracking;
    }

    public final String getNectarModule() {
      return nectarModule;
    }
  }

  public abstract static class SetNotifyMeEventSubscriber
      extends FeedEventSubscriber<SetNotifyMeEvent> {
    @Override
    public Class<SetNotifyMeEvent> getEventClass() {
      return SetNotifyMeEvent.class;
    }
  }

  /**
   * The viewer tapped like on a comment (a reply, in a comment permalink); feedbackId is the
   * feedback of the story the comment is on.
   */
  public static class CommentLikeClickedEvent extends FeedEvent {
    public final String feedbackId;
    public final GraphQLComment comment;

    public CommentLikeClickedEvent(String feedbackId, GraphQLComment comment) {
      this.feedbackId = feedbackId;
      this.comment = comment;
    }
  }

  public abstract static class CommentLikeClickedEventSubscriber
      extends FeedEventSubscriber<CommentLikeClickedEvent> {
    @Override
    public Class<CommentLikeClickedEvent> getEventClass() {
      return CommentLikeClickedEvent.class;
    }
  }

  /**
   * The viewer tapped like on the comment a comment permalink is about.
   */
  public static class RootCommentLikeClickedEvent extends FeedEvent {
    public final String feedbackId;
    public final GraphQLComment comment;

    public RootCommentLikeClickedEvent(String feedbackId, GraphQLComment comment) {
      this.feedbackId = feedbackId;
      this.comment = comment;
    }
  }

  public abstract static class RootCommentLikeClickedEventSubscriber
      extends FeedEventSubscriber<RootCommentLikeClickedEvent> {
    @Override
    public Class<RootCommentLikeClickedEvent> getEventClass() {
      return RootCommentLikeClickedEvent.class;
    }
  }

  /**
   * The viewer sent a comment from a permalink's reply box.
   */
  public static class CommentPostEvent extends FeedEvent {
    public final PendingCommentInputEntry comment;

    public CommentPostEvent(PendingCommentInputEntry comment) {
      this.comment = comment;
    }
  }

  public abstract static class CommentPostEventSubscriber
      extends FeedEventSubscriber<CommentPostEvent> {
    @Override
    public Class<CommentPostEvent> getEventClass() {
      return CommentPostEvent.class;
    }
  }

  /**
   * The viewer asked to add a photo to the comment being written.
   */
  public static class CommentAddAttachmentEvent extends FeedEvent {
  }

  /**
   * A touch on a comment's view, for its pressed state.
   */
  public static class CommentTouchedEvent extends FeedEvent {
    public final GraphQLComment comment;
    public final MotionEvent motionEvent;

    public CommentTouchedEvent(GraphQLComment comment, MotionEvent motionEvent) {
      this.comment = comment;
      this.motionEvent = motionEvent;
    }
  }

  public abstract static class CommentTouchedEventSubscriber
      extends FeedEventSubscriber<CommentTouchedEvent> {
    @Override
    public Class<CommentTouchedEvent> getEventClass() {
      return CommentTouchedEvent.class;
    }
  }

  /**
   * The viewer asked to see how a comment was edited.
   */
  public static class CommentEditHistoryEvent extends FeedEvent {
    public final GraphQLComment comment;
    public final GraphQLFeedback feedback;

    public CommentEditHistoryEvent(GraphQLComment comment, GraphQLFeedback feedback) {
      this.comment = comment;
      this.feedback = feedback;
    }
  }

  public abstract static class CommentEditHistoryEventSubscriber
      extends FeedEventSubscriber<CommentEditHistoryEvent> {
    @Override
    public Class<CommentEditHistoryEvent> getEventClass() {
      return CommentEditHistoryEvent.class;
    }
  }

  /**
   * A comment was deleted.
   */
  public static class CommentDeletionEvent extends FeedEvent {
    public final String commentId;

    public CommentDeletionEvent(String commentId) {
      this.commentId = commentId;
    }
  }

  public abstract static class CommentDeletionEventSubscriber
      extends FeedEventSubscriber<CommentDeletionEvent> {
    @Override
    public Class<CommentDeletionEvent> getEventClass() {
      return CommentDeletionEvent.class;
    }
  }

  /**
   * The viewer asked to speak a comment instead of typing it.
   */
  public static class SpeechCommentEvent extends FeedEvent {
  }

  public abstract static class SpeechCommentEventSubscriber
      extends FeedEventSubscriber<SpeechCommentEvent> {
    @Override
    public Class<SpeechCommentEvent> getEventClass() {
      return SpeechCommentEvent.class;
    }
  }

  /**
   * Asks the reply box to take the focus.
   */
  public static class CommentFocusEvent extends FeedEvent {
  }

  public abstract static class CommentFocusEventSubscriber
      extends FeedEventSubscriber<CommentFocusEvent> {
    @Override
    public Class<CommentFocusEvent> getEventClass() {
      return CommentFocusEvent.class;
    }
  }
}
