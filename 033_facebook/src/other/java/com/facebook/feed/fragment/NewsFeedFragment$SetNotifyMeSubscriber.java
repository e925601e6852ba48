/*
 * Applies a notify-me setting to each feed copy of a story. A story with no story id is looked up
 * by its cache id and passed straight on. Otherwise, edges are fetched by the parent story id when
 * present, else by the story id. Each unit is then narrowed to the matching substory before the
 * setting is applied.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;

import java.util.List;

class NewsFeedFragment$SetNotifyMeSubscriber extends UfiEvents.SetNotifyMeEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$SetNotifyMeSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(UfiEvents.SetNotifyMeEvent event) {
        String storyId = event.getStoryId();
        if (storyId == null) {
            GraphQLStory cachedStory = this.fragment.feedUnitCollection.getStoryByCacheId(event.getCacheId());
            this.fragment.setNotifyMe(cachedStory, event);
            return;
        }
        List feedEdges = this.fragment.feedUnitCollection.getEdgesForStory(event.getParentStoryId() != null ? event.getParentStoryId() : storyId);
        for (FeedEdge edge : (List<FeedEdge>) feedEdges) {
            FeedUnit feedUnit = edge.getFeedUnit();
            // A story set is narrowed to its member with that id; on a miss, the null result is
            // not a story and the edge is skipped.
            if (feedUnit instanceof GraphQLStorySet) {
                feedUnit = ((GraphQLStorySet) feedUnit).findStory(storyId);
            }
            if (feedUnit instanceof GraphQLStory) {
                GraphQLStory graphQLStory = ((GraphQLStory) feedUnit).findSubstory(storyId);
                // A unit without a matching substory is skipped silently, with no not-found
                // callback, unlike the like handler.
                if (graphQLStory != null) {
                    this.fragment.setNotifyMe(graphQLStory, event);
                }
            }
        }
    }
}
