/*
 * Applies a like toggle to every feed copy of the liked story, after the click has been logged. A
 * story without a story id is found by its cache id instead. Otherwise, edges are fetched by the
 * parent story id when one is set, else by the story id. Each edge's unit is then narrowed to the
 * liked story before toggling.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLPremiumVideosFeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;

import java.util.List;

class NewsFeedFragment$LikeClickSubscriber extends UfiEvents.LikeClickedEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$LikeClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(UfiEvents.LikeClickedEvent event) {
        this.fragment.logLikeClick(event);
        // The cache-id path skips the edge search, so neither not-found callback fires here.
        if (event.storyId == null) {
            this.fragment.toggleStoryLike(this.fragment.feedUnitCollection.getStoryByCacheId(event.storyCacheId), event.newLikeState, event.likeSource);
            return;
        }
        // Example: with storyId "S" and parentStoryId "P", edges are looked up under "P", and each
        // unit is then searched for "S".
        List feedEdges = this.fragment.feedUnitCollection.getEdgesById(event.parentStoryId == null ? event.storyId : event.parentStoryId);
        for (FeedEdge edge : (List<FeedEdge>) feedEdges) {
            FeedUnit feedUnit = edge.getFeedUnit();
            // A story set is replaced by its member with the story id. If that member is null, the
            // unit reaches the final else and is reported as not found.
            if (feedUnit instanceof GraphQLStorySet) {
                feedUnit = ((GraphQLStorySet) feedUnit).findStory(event.storyId);
            }
            if (feedUnit instanceof GraphQLStory) {
                // findStory reaches a nested story. A miss is reported once per edge.
                GraphQLStory graphQLStory = ((GraphQLStory) feedUnit).findStory(event.storyId);
                if (graphQLStory != null) {
                    this.fragment.toggleStoryLike(graphQLStory, event.newLikeState, event.likeSource);
                } else {
                    this.fragment.onLikedStoryNotFound(event);
                }
            } else if (feedUnit instanceof GraphQLPremiumVideosFeedUnit) {
                this.fragment.toggleStoryLike(((GraphQLPremiumVideosFeedUnit) feedUnit).findStory(event.storyId), event.newLikeState, event.likeSource);
            } else {
                this.fragment.onLikedStoryNotFound(event);
            }
        }
        // An empty edge list gets its own callback, separate from the per-edge misses above.
        if (feedEdges.isEmpty()) {
            this.fragment.onNoEdgesForLikedStory(event);
        }
    }
}
