/*
 * Forwards each follow-up-unit fetch request to the owning fragment, passing along the story id
 * and action type carried by the event unchanged.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.StoryEvents;

class NewsFeedFragment$FetchFollowUpUnitSubscriber extends StoryEvents.FetchFollowUpUnitSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$FetchFollowUpUnitSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$FetchFollowUpUnitSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    private void handle(StoryEvents.FetchFollowUpUnitEvent event) {
        // fetchFollowUpUnit is static, so the fragment it should act on is passed in explicitly.
        NewsFeedFragment.fetchFollowUpUnit(this.fragment, event.getStoryId(), event.getActionType());
    }

    public final void onEvent(StoryEvents.FetchFollowUpUnitEvent fbEvent) {
        handle(fbEvent);
    }
}
