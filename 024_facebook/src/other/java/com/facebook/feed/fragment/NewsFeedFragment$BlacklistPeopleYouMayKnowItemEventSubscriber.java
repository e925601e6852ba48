/*
 * Subscriber that handles a blacklist event for an item of a paginated pymk unit. For each edge in
 * the fragment's collection under the event's unit id whose unit is a
 * GraphQLPaginatedPeopleYouMayKnowFeedUnit, it passes the unit and the event's position to
 * removePymkItem. It then starts a task whose bundle holds the unit id and the mutated unit.
 */
package com.facebook.feed.fragment;

import android.os.Bundle;

import com.facebook.api.feedcache.memory.BlacklistPaginatedPYMKItemParams;
import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.PeopleYouMayKnowEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLPaginatedPeopleYouMayKnowFeedUnit;

import java.util.Iterator;
import java.util.List;

class NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber extends PeopleYouMayKnowEvents.BlacklistPeopleYouMayKnowItemEventSubscriber {
    final NewsFeedFragment fragment;

    public final void onEvent(FbEvent event) {
        handleBlacklistEvent((PeopleYouMayKnowEvents.BlacklistPeopleYouMayKnowItemEvent) event);
    }

    private NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * The unused byte only separates this constructor from the private one it calls.
     */
    NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    private void handleBlacklistEvent(PeopleYouMayKnowEvents.BlacklistPeopleYouMayKnowItemEvent blacklistPeopleYouMayKnowItemEvent) {
        // With no edges for the unit id the loop does nothing, and several matching edges each
        // start their own task.
        Iterator it = ((List<FeedEdge>) (List) this.fragment.feedUnitCollection.getEdgesForUnitId(blacklistPeopleYouMayKnowItemEvent.unitId)).iterator();
        while (it.hasNext()) {
            FeedUnit feedUnit = ((FeedEdge) it.next()).getFeedUnit();
            // Edges holding any other unit type are skipped.
            if (feedUnit instanceof GraphQLPaginatedPeopleYouMayKnowFeedUnit) {
                GraphQLPaginatedPeopleYouMayKnowFeedUnit mutatedUnit = this.fragment.feedStoryMutator.removePymkItem((GraphQLPaginatedPeopleYouMayKnowFeedUnit) feedUnit, blacklistPeopleYouMayKnowItemEvent.position);
                BlacklistPaginatedPYMKItemParams blacklistPaginatedPYMKItemParams = new BlacklistPaginatedPYMKItemParams(blacklistPeopleYouMayKnowItemEvent.unitId, mutatedUnit);
                Bundle bundle = new Bundle();
                bundle.putParcelable("blacklistPaginatedPYMKItemParamsKey", blacklistPaginatedPYMKItemParams);
                // The key ends in the event's person id, so tasks started for several edges of the
                // same event all share one key.
                this.fragment.tasksManager.startTask("task_key_blacklist_pymk_item" + blacklistPeopleYouMayKnowItemEvent.unitId + blacklistPeopleYouMayKnowItemEvent.personId, new NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber$1(this, bundle), new NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber$2(this));
            }
        }
    }
}
