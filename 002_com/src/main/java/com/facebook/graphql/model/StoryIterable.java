/*
 * Lets a story be used in for-each loops; each iterator() call asks the story for its
 * storyIterator.
 */
package com.facebook.graphql.model;

import java.util.Iterator;

class StoryIterable implements Iterable<GraphQLStory> {
    final GraphQLStory story;

    StoryIterable(GraphQLStory story) {
        this.story = story;
    }

    @Override
    public Iterator<GraphQLStory> iterator() {
        return this.story.storyIterator();
    }
}
