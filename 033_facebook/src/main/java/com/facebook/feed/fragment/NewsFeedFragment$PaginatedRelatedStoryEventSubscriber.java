/*
 * Forwards a related-stories paging request to the fragment's pager, passing the event's story,
 * cursor and count unchanged. No lookup or check happens here.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.event.StoryEvents;

class NewsFeedFragment$PaginatedRelatedStoryEventSubscriber extends StoryEvents.PaginatedRelatedStoryEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$PaginatedRelatedStoryEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(StoryEvents.PaginatedRelatedStoryEvent event) {
        this.fragment.relatedStoryPager.loadRelatedStories(event.story, event.cursor, event.count);
    }
}
