/*
 * Forwards video click events to the news feed fragment as a VIDEO_PLAY follow-up action for the
 * clicked story.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;

class NewsFeedFragment$VideoClickSubscriber
  extends StoryEvents.VideoClickedEventSubscriber
{
  final NewsFeedFragment fragment;
  
  NewsFeedFragment$VideoClickSubscriber(NewsFeedFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onEvent(StoryEvents.VideoClickedEvent event)
  {
    // Prefer the parent story id and fall back to the story id.
    String storyId = event.parentStoryId == null ? event.storyId : event.parentStoryId;
    // The fragment handles the follow-up on whichever id was chosen above.
    fragment.handleFollowUpAction(storyId, GraphQLFollowUpFeedUnitActionType.VIDEO_PLAY);
  }
}
