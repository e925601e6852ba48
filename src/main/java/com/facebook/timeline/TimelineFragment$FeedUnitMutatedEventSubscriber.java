package com.facebook.timeline;

import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.base.Objects;

/**
 * A story's changed copy on the feed's bus (an edit of the story, shown before the server has it,
 * or the story as it was when the server refuses the edit): the timeline shows it in place of the
 * story of the same cache id.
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
      if (row instanceof GraphQLStory
          && Objects.equal(((GraphQLStory) row).getCacheId(), changed.getCacheId())) {
        fragment.sectionData.replaceStory((GraphQLStory) row, changed);
        fragment.notifyDataChanged();
        return;
      }
    }
  }
}
