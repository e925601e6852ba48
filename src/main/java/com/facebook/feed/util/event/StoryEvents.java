package com.facebook.feed.util.event;

import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;

import javax.annotation.Nullable;

/**
 * Feed events about whole stories and units.
 */
public class StoryEvents {

  private StoryEvents() {
  }

  /**
   * A feed unit was changed (liked, hidden, ...); lists showing it replace it with this one.
   */
  public static class FeedUnitMutatedEvent extends FeedEvent {
    public final FeedUnit feedUnit;

    public FeedUnitMutatedEvent(FeedUnit feedUnit) {
      this.feedUnit = feedUnit;
    }
  }

  public abstract static class FeedUnitMutatedEventSubscriber extends FeedEventSubscriber<FeedUnitMutatedEvent> {
    @Override
    public Class<FeedUnitMutatedEvent> getEventClass() {
      return FeedUnitMutatedEvent.class;
    }
  }

  /**
   * The viewer asked for more of the substories of an aggregated story than the feed has loaded.
   */
  public static class PaginatedSeeMoreAggregatedStoryEvent extends FeedEvent {
    public final GraphQLStory story;

    public PaginatedSeeMoreAggregatedStoryEvent(GraphQLStory story) {
      this.story = story;
    }
  }

  /**
   * The viewer opened a story's link; parentStoryId is the id of the node the story is about, if any.
   */
  public static class OutboundClickedEvent extends FeedEvent {
    public final String storyId;
    public final @Nullable String parentStoryId;

    public OutboundClickedEvent(String storyId, @Nullable String parentStoryId) {
      this.storyId = storyId;
      this.parentStoryId = parentStoryId;
    }
  }

  public abstract static class OutboundClickedEventSubscriber extends FeedEventSubscriber<OutboundClickedEvent> {
    @Override
    public Class<OutboundClickedEvent> getEventClass() {
      return OutboundClickedEvent.class;
    }
  }

  /**
   * The viewer opened a photo of a story; parentStoryId as in OutboundClickedEvent.
   */
  public static class PhotoClickedEvent extends FeedEvent {
    public final String storyId;
    public final @Nullable String parentStoryId;

    public PhotoClickedEvent(String storyId, @Nullable String parentStoryId) {
      this.storyId = storyId;
      this.parentStoryId = parentStoryId;
    }
  }

  public abstract static class PhotoClickedEventSubscriber extends FeedEventSubscriber<PhotoClickedEvent> {
    @Override
    public Class<PhotoClickedEvent> getEventClass() {
      return PhotoClickedEvent.class;
    }
  }

  /**
   * The viewer played a video of a story; parentStoryId as in OutboundClickedEvent.
   */
  public static class VideoClickedEvent extends FeedEvent {
    public final String storyId;
    public final @Nullable String parentStoryId;

    public VideoClickedEvent(String storyId, @Nullable String parentStoryId) {
      this.storyId = storyId;
      this.parentStoryId = parentStoryId;
    }
  }

  public abstract static class VideoClickedEventSubscriber extends FeedEventSubscriber<VideoClickedEvent> {
    @Override
    public Class<VideoClickedEvent> getEventClass() {
      return VideoClickedEvent.class;
    }
  }

  /**
   * The viewer rested on a story.
   */
  public static class StoryHoverEvent extends FeedEvent {
    public final String storyId;
    public final @Nullable String parentStoryId;

    public StoryHoverEvent(String storyId, @Nullable String parentStoryId) {
      this.storyId = storyId;
      this.parentStoryId = parentStoryId;
    }
  }

  public abstract static class StoryHoveredEventSubscriber extends FeedEventSubscriber<StoryHoverEvent> {
    @Override
    public Class<StoryHoverEvent> getEventClass() {
      return StoryHoverEvent.class;
    }
  }

  /**
   * The viewer long-pressed a feed unit.
   */
  public static class LongClickEvent extends FeedEvent {
    public final FeedUnit feedUnit;

    public LongClickEvent(FeedUnit feedUnit) {
      this.feedUnit = feedUnit;
    }
  }

  public abstract static class LongClickEventSubscriber extends FeedEventSubscriber<LongClickEvent> {
    @Override
    public Class<LongClickEvent> getEventClass() {
      return LongClickEvent.class;
    }
  }

  /**
   * The user acted on a story (the action type says how): a follow-up unit for it may be
   * fetched.
   */
  public static class FetchFollowUpUnitEvent extends FeedEvent {
    private final String storyId;
    private final GraphQLFollowUpFeedUnitActionType actionType;

    public FetchFollowUpUnitEvent(String storyId, GraphQLFollowUpFeedUnitActionType actionType) {
      this.storyId = storyId;
      this.actionType = actionType;
    }

    public String getStoryId() {
      return storyId;
    }

    public GraphQLFollowUpFeedUnitActionType getActionType() {
      return actionType;
    }
  }

  public abstract static class FetchFollowUpUnitSubscriber
      extends FeedEventSubscriber<FetchFollowUpUnitEvent> {
    @Override
    public Class<FetchFollowUpUnitEvent> getEventClass() {
      return FetchFollowUpUnitEvent.class;
    }
  }
}
