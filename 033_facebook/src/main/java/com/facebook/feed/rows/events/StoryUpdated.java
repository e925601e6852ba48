/*
 * Story event signalling a changed story; getUpdatedStory simply returns the story passed to the
 * StoryEvent base.
 */
package com.facebook.feed.rows.events;

import com.facebook.feed.rows.core.events.StoryEvent;
import com.facebook.graphql.model.GraphQLStory;

public class StoryUpdated extends StoryEvent {
    public StoryUpdated(GraphQLStory story) {
        super(story);
    }

    public GraphQLStory getUpdatedStory() {
        return getStory();
    }
}
