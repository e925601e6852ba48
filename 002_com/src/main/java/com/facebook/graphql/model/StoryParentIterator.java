/*
 * Iterates over a story's ancestors, nearest parent first, stopping at the first null parent.
 */
package com.facebook.graphql.model;

import com.google.common.collect.AbstractIterator;

/**
 * Walks up the chain of parent stories, not including the starting story.
 */
class StoryParentIterator extends AbstractIterator<GraphQLStory> {
    private GraphQLStory current;
    final GraphQLStory story;

    StoryParentIterator(GraphQLStory story) {
        this.story = story;
        this.current = story;
    }

    @Override
    protected final GraphQLStory computeNext() {
        return advanceParent();
    }

    /**
     * current moves up before it is returned, so the start story is never yielded. With A's parent
     * B and B's parent null, it yields B and then ends through endOfData.
     */
    private GraphQLStory advanceParent() {
        this.current = this.current.getParent();
        GraphQLStory parent = this.current;
        if (parent != null) {
            return parent;
        }
        endOfData();
        return null;
    }
}
