package com.facebook.timeline;

import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.GraphQLStory;

/**
 * Hide on a story's menu (the menu helper posts it on the feed's bus with the story's cache id):
 * the story gives way to its hidden row at once (a new time on it gets it new rows) and shows
 * again when the server refuses the hide; the timeline's caches let go of its first section, so
 * that the timeline opened again asks for it.
 */
class TimelineFragment$StoryVisibilitySubscriber
    extends HideEvents.StoryVisibilityEventSubscriber {
  final TimelineFragment fragment;

  TimelineFragment$StoryVisibilitySubscriber(TimelineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEvent(HideEvents.StoryVisibilityEvent event) {
    for (int i = 0; fragment.sectionData != null && i < fragment.sectionData.size(); i++) {
      Object row = fragment.sectionData.get(i);
      if (row instanceof GraphQLStory && event.cacheId != null
          && event.cacheId.equals(((GraphQLStory) row).getCacheId())) {
        ((GraphQLStory) row).setVisibilityWithTime(
            SystemClockMethodAutoProvider.getInstance(fragment.getInjector()).now(),
            event.visibility, event.height);
        fragment.notifyDataChanged();
        fragment.deleteStorySubscriber.clearCachedFirstSection(fragment.getInjector());
        return;
      }
    }
  }
}
