/*
 * Toggles a page like for a story found within the permalink story by the event's story id. The
 * handler gets the event's page id, the story, a fixed event name, the permalink module tag and a
 * fixed source string. Events whose story is not found are dropped.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.GraphQLStory;

class StoryPermalinkFragment$PageLikeClickSubscriber extends UfiEvents.PageLikeClickedEventSubscriber {
    final StoryPermalinkFragment fragment;

    StoryPermalinkFragment$PageLikeClickSubscriber(StoryPermalinkFragment storyPermalinkFragment) {
        this.fragment = storyPermalinkFragment;
    }

    @Override
    public void onEvent(UfiEvents.PageLikeClickedEvent pageLikeClickedEvent) {
        GraphQLStory story = this.fragment.story.findStory(pageLikeClickedEvent.storyId);
        if (story != null) {
            this.fragment.pageLikeHandler.togglePageLike(pageLikeClickedEvent.pageId, story, "permalink_page_like", AnalyticsTag.MODULE_PERMALINK, "permalink_ufi");
        }
    }
}
