package com.facebook.timeline;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.feed.server.TogglePageLikeRequestHelper;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.GraphQLStory;

/**
 * Like Page on a story of the timeline (its header posts the click on the feed's bus), as the news
 * feed takes it: the page like helper shows the story's page liked at once, sends the like, and
 * puts the story back when the server refuses it (the timeline hears both as story changes).
 */
class TimelineFragment$PageLikeClickSubscriber extends UfiEvents.PageLikeClickedEventSubscriber {
  final TimelineFragment fragment;

  TimelineFragment$PageLikeClickSubscriber(TimelineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEvent(UfiEvents.PageLikeClickedEvent event) {
    for (int i = 0; fragment.sectionData != null && i < fragment.sectionData.size(); i++) {
      Object row = fragment.sectionData.get(i);
      GraphQLStory story =
          row instanceof GraphQLStory ? ((GraphQLStory) row).findStory(event.storyId) : null;
      if (story != null) {
        TogglePageLikeRequestHelper.getInstance(fragment.getInjector()).togglePageLike(
            event.pageId, story, "timeline_page_like", AnalyticsTag.MODULE_TIMELINE,
            "timeline_ufi");
        return;
      }
    }
  }
}
