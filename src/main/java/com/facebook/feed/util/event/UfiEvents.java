package com.facebook.feed.util.event;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.composer.model.ComposerSourceType;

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
   * there is none), or by its tracking data when there is no top-level story.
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
}
