/*
 * Reports a photo click as a PHOTO_CLICK follow-up action. It uses the parent story id when
 * present and the story id otherwise, e.g. storyId "S" with parentStoryId "P" is reported under
 * "P".
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;

class NewsFeedFragment$PhotoClickSubscriber extends StoryEvents.PhotoClickedEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$PhotoClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(StoryEvents.PhotoClickedEvent event) {
        this.fragment.onFollowUpAction(event.parentStoryId == null ? event.storyId : event.parentStoryId, GraphQLFollowUpFeedUnitActionType.PHOTO_CLICK);
    }
}
