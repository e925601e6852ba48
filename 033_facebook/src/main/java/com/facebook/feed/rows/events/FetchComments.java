/*
 * Story event that hands its story to the StoryEvent base and carries that story's comment loading
 * state, which is set at construction and never changes.
 */
package com.facebook.feed.rows.events;

import com.facebook.feed.rows.core.events.StoryEvent;
import com.facebook.graphql.model.GraphQLStory;

/**
 * Event carrying the comment loading state of a story.
 */
public class FetchComments extends StoryEvent {

    private final FetchComments$State state;

    public FetchComments(GraphQLStory story, FetchComments$State state) {
        super(story);
        this.state = state;
    }

    public FetchComments$State getState() {
        return state;
    }
}
