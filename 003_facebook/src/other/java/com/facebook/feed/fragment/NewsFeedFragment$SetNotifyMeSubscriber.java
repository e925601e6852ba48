/*
 * Applies a notify-me setting from an event to every copy of its story in the feed. Without a
 * story id, the story is fetched by cache id. Otherwise the edges stored under the parent id, or
 * the story id, are walked, and each story set or nested story is searched for the story id.
 * Copies that cannot be found are skipped without any report.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;

import java.util.List;

class NewsFeedFragment$SetNotifyMeSubscriber extends UfiEvents.SetNotifyMeEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$SetNotifyMeSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * Delegates to the private constructor; the byte argument is ignored.
     */
    NewsFeedFragment$SetNotifyMeSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        List edges;
        int i = 0;
        UfiEvents.SetNotifyMeEvent setNotifyMeEvent = (UfiEvents.SetNotifyMeEvent) fbEvent;
        String storyId = setNotifyMeEvent.getStoryId();
        if (storyId == null) {
            NewsFeedFragment.applyNotifyMe(this.fragment, this.fragment.feedUnitCollection.getStoryByCacheId(setNotifyMeEvent.getStoryCacheId()), setNotifyMeEvent);
            return;
        }
        // For example, parent P with story S fetches the edges under P and then searches each one
        // for S.
        String lookupId = setNotifyMeEvent.getParentStoryId() != null ? setNotifyMeEvent.getParentStoryId() : storyId;
        edges = this.fragment.feedUnitCollection.getEdgesByCacheId(lookupId);
        int size = edges.size();
        while (i < size) {
            FeedUnit feedUnit = ((FeedEdge) edges.get(i)).getFeedUnit();
            if (feedUnit instanceof GraphQLStorySet) {
                // A set that lacks the story yields null, which fails the instanceof check below
                // and is skipped.
                feedUnit = ((GraphQLStorySet) feedUnit).getStoryWithId(storyId);
            }
            if (feedUnit instanceof GraphQLStory) {
                GraphQLStory story = ((GraphQLStory) feedUnit).findStoryWithId(storyId);
                if (story != null) {
                    NewsFeedFragment.applyNotifyMe(this.fragment, story, setNotifyMeEvent);
                }
            }
            i++;
        }
    }
}
