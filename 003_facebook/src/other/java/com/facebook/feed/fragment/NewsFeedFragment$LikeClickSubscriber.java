/*
 * Applies a like or unlike from a UFI click to every copy of the story held in the feed. It logs
 * the click first. It then finds the story either by cache id or by walking the feed edges stored
 * under the parent id or story id, unwrapping story sets, nested stories and premium video units.
 * Copies it cannot find are reported through the fragment's missing-story and missing-edge hooks.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLPremiumVideosFeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;

import java.util.List;

class NewsFeedFragment$LikeClickSubscriber extends UfiEvents.LikeClickedEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$LikeClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$LikeClickSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        int i = 0;
        UfiEvents.LikeClickedEvent likeClickedEvent = (UfiEvents.LikeClickedEvent) fbEvent;
        NewsFeedFragment.logLikeClick(this.fragment, likeClickedEvent);
        List edges;
        // Without a story id, the story is fetched by cache id and the like is applied directly,
        // which skips the edge walk and both missing hooks.
        if (likeClickedEvent.storyId == null) {
            NewsFeedFragment.applyLike(this.fragment, this.fragment.feedUnitCollection.getStoryByCacheId(likeClickedEvent.storyCacheId), likeClickedEvent.newLikeState, likeClickedEvent.likeSource);
            return;
        }
        String str;
        // A child story is looked up under its parent's id. For example, parent P with child S
        // fetches the edges for P and then searches them for S.
        if (likeClickedEvent.parentStoryId != null) {
            str = likeClickedEvent.parentStoryId;
        } else {
            str = likeClickedEvent.storyId;
        }
        edges = this.fragment.feedUnitCollection.getEdgesByCacheId(str);
        int size = edges.size();
        while (i < size) {
            FeedUnit feedUnit = ((FeedEdge) edges.get(i)).getFeedUnit();
            // If the set has no story with this id, feedUnit becomes null, fails every instanceof
            // check below and reaches the missing branch.
            if (feedUnit instanceof GraphQLStorySet) {
                feedUnit = ((GraphQLStorySet) feedUnit).getStoryWithId(likeClickedEvent.storyId);
            }
            if (feedUnit instanceof GraphQLStory) {
                GraphQLStory story = ((GraphQLStory) feedUnit).findStoryWithId(likeClickedEvent.storyId);
                if (story != null) {
                    NewsFeedFragment.applyLike(this.fragment, story, likeClickedEvent.newLikeState, likeClickedEvent.likeSource);
                } else {
                    NewsFeedFragment.onLikedStoryMissing(this.fragment, likeClickedEvent);
                }
            } else if (feedUnit instanceof GraphQLPremiumVideosFeedUnit) {
                NewsFeedFragment.applyLike(this.fragment, ((GraphQLPremiumVideosFeedUnit) feedUnit).getVideoStoryWithId(likeClickedEvent.storyId), likeClickedEvent.newLikeState, likeClickedEvent.likeSource);
            } else {
                // Missing is reported once per edge, so one event can be reported several times
                // when several edges share the id.
                NewsFeedFragment.onLikedStoryMissing(this.fragment, likeClickedEvent);
            }
            i++;
        }
        // An empty edge list skips the loop entirely and gets its own missing-edges report.
        if (edges.isEmpty()) {
            NewsFeedFragment.onLikedEdgesMissing(this.fragment, likeClickedEvent);
        }
    }
}
