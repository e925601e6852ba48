/*
 * Passes a like click to the fragment's like handling when the event's story id is found within
 * the permalink story and that story can be liked.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.GraphQLStory;

public class StoryPermalinkFragment$LikeClickSubscriber extends UfiEvents.LikeClickedEventSubscriber {
    final StoryPermalinkFragment fragment;

    protected StoryPermalinkFragment$LikeClickSubscriber(StoryPermalinkFragment storyPermalinkFragment) {
        this.fragment = storyPermalinkFragment;
    }

    @Override
    public void onEvent(UfiEvents.LikeClickedEvent likeClickedEvent) {
        GraphQLStory story = this.fragment.story.findStory(likeClickedEvent.storyId);
        // A null lookup or a story that cannot be liked leaves the click unhandled.
        if (story != null && story.canLike()) {
            StoryPermalinkFragment.handleLikeClick(this.fragment, story);
        }
    }
}
