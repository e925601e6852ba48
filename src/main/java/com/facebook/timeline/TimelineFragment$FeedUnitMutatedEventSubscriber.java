package com.facebook.timeline;

import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.model.GraphQLStory;

/**
 * A story of the timeline changed elsewhere (its page liked, or put back when the server refused
 * that; saved or unsaved from its menu; edited): the changed copy takes the story's row, and the
 * timeline's caches let go of its first section, so that the timeline opened again asks for it.
 */
class TimelineFragment$FeedUnitMutatedEventSubscriber
    extends StoryEvents.FeedUnitMutatedEventSubscriber {
  final TimelineFragment fragment;

  TimelineFragment$FeedUnitMutatedEventSubscriber(TimelineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEvent(StoryEvents.FeedUnitMutatedEvent event) {
    if (!(event.feedUnit instanceof GraphQLStory)) {
      return;
    }
    GraphQLStory changed = (GraphQLStory) event.feedUnit;
    for (int i = 0; fragment.sectionData != null && i < fragment.sectionData.size(); i++) {
      Object row = fragment.sectionData.get(i);
      if (row instanceof GraphQLStory && changed.getId() != null
          && changed.getId().equals(((GraphQLStory) row).getId())) {
        fragment.sectionData.replaceStory((GraphQLStory) row, changed);
        fragment.notifyDataChanged();
        fragment.deleteStorySubscriber.clearCachedFirstSection(fragment.getInjector());
        return;
      }
    }
  }
}
