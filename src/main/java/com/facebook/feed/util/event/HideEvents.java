package com.facebook.feed.util.event;

import com.facebook.graphql.model.HideableUnit$StoryVisibility;

import javax.annotation.Nullable;

/**
 * Feed events about hiding and deleting units. {@link HideEvents$StoryDeleteEvent} is the
 * delete event.
 */
public class HideEvents {

  private HideEvents() {
  }

  /**
   * A unit's visibility changed (hidden, shown again, collapsing). The unit is found by
   * cacheId when set, else by storyId, else by legacyStoryId; height is its height in that state.
   */
  public static class StoryVisibilityEvent extends FeedEvent {
    @Nullable public final String cacheId;
    @Nullable public final String storyId;
    @Nullable public final String legacyStoryId;
    public final HideableUnit$StoryVisibility visibility;
    public final int height;

    public StoryVisibilityEvent(
        @Nullable String cacheId,
        @Nullable String storyId,
        @Nullable String legacyStoryId,
        HideableUnit$StoryVisibility visibility,
        int height) {
      this.cacheId = cacheId;
      this.storyId = storyId;
      this.legacyStoryId = legacyStoryId;
      this.visibility = visibility;
      this.height = height;
    }
  }

  public abstract static class StoryVisibilityEventSubscriber
      extends FeedEventSubscriber<StoryVisibilityEvent> {
    @Override
    public Class<StoryVisibilityEvent> getEventClass() {
      return StoryVisibilityEvent.class;
    }
  }

  /**
   * The feed's rows must be rebuilt because a unit changed how it renders.
   */
  public static class ChangeRendererEvent extends FeedEvent {
  }

  public abstract static class ChangeRendererEventSubscriber
      extends FeedEventSubscriber<ChangeRendererEvent> {
    @Override
    public Class<ChangeRendererEvent> getEventClass() {
      return ChangeRendererEvent.class;
    }
  }

  public abstract static class StoryDeleteEventSubscriber
      extends FeedEventSubscriber<HideEvents$StoryDeleteEvent> {
    @Override
    public Class<HideEvents$StoryDeleteEvent> getEventClass() {
      return HideEvents$StoryDeleteEvent.class;
    }
  }
}
