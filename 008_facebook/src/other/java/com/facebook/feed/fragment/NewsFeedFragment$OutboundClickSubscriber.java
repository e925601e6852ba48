/*
 * Handles outbound link clicks on feed stories. It picks the root story id when one is present,
 * looks up that story in the fragment and stores it in the fragment's story cache. It then
 * requests a follow-up unit for it with the OUTBOUND_CLICK action type.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedFragment$OutboundClickSubscriber extends StoryEvents.OutboundClickedEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$OutboundClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$OutboundClickSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    private void handleEvent(StoryEvents.OutboundClickedEvent event) {
        String storyId;
        // A non-null rootStoryId takes precedence. Otherwise the clicked story's own id is used,
        // and the same id feeds the lookup, the cache and the fetch.
        if (event.rootStoryId == null) {
            storyId = event.storyId;
        } else {
            storyId = event.rootStoryId;
        }
        GraphQLStory story = this.fragment.findStory(storyId);
        this.fragment.storyCache.put(story);
        NewsFeedFragment.fetchFollowUpUnit(this.fragment, storyId, GraphQLFollowUpFeedUnitActionType.OUTBOUND_CLICK);
    }

    public final void onEvent(FbEvent fbEvent) {
        handleEvent((StoryEvents.OutboundClickedEvent) fbEvent);
    }
}
