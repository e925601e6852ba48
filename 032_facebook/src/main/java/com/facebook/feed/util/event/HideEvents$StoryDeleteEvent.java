/*
 * Feed event carrying the story to delete, exposing its cache id, legacy API id and root story's
 * cache id, each null when the needed story is absent.
 */
package com.facebook.feed.util.event;

import com.facebook.graphql.model.GraphQLStory;

public class HideEvents$StoryDeleteEvent extends FeedEvent {
    /**
     * May be null, since the constructor does not check it; every getter tests it first.
     */
    private final GraphQLStory story;

    public HideEvents$StoryDeleteEvent(GraphQLStory graphQLStory) {
        this.story = graphQLStory;
    }

    public final String getStoryCacheId() {
        return this.story == null ? null : this.story.getCacheId();
    }

    public final String getLegacyApiStoryId() {
        return this.story == null ? null : this.story.getLegacyApiStoryId();
    }

    public final String getRootStoryCacheId() {
        return this.story == null || this.story.getRootStory() == null ? null : this.story.getRootStory().getCacheId();
    }
}
