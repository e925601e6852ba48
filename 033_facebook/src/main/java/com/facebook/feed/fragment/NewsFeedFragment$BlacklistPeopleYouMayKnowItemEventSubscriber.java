/*
 * Applies a people-you-may-know blacklist event. For each feed edge stored under the event's cache
 * id whose unit is a paginated people-you-may-know unit, it removes the item through the mutator.
 * It then runs a service task that carries the cache id and the mutated unit.
 */
package com.facebook.feed.fragment;

import android.os.Bundle;

import com.facebook.api.feedcache.memory.BlacklistPaginatedPYMKItemParams;
import com.facebook.feed.util.event.PeopleYouMayKnowEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.PaginatedPeopleYouMayKnowFeedUnit;

class NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber extends PeopleYouMayKnowEvents.BlacklistPeopleYouMayKnowItemEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(PeopleYouMayKnowEvents.BlacklistPeopleYouMayKnowItemEvent blacklistPeopleYouMayKnowItemEvent) {
        // Edges of other unit types under the same cache id are skipped, and no feed-changed
        // notification is sent here.
        for (FeedEdge edge : this.fragment.feedUnitCollection.getEdgesByCacheId(blacklistPeopleYouMayKnowItemEvent.cacheId)) {
            FeedUnit feedUnit = edge.getFeedUnit();
            if (feedUnit instanceof PaginatedPeopleYouMayKnowFeedUnit) {
                PaginatedPeopleYouMayKnowFeedUnit paginatedPeopleYouMayKnowFeedUnit = this.fragment.feedUnitMutator.removePymkItem((PaginatedPeopleYouMayKnowFeedUnit) feedUnit, blacklistPeopleYouMayKnowItemEvent.itemId);
                BlacklistPaginatedPYMKItemParams blacklistPaginatedPYMKItemParams = new BlacklistPaginatedPYMKItemParams(blacklistPeopleYouMayKnowItemEvent.cacheId, paginatedPeopleYouMayKnowFeedUnit);
                Bundle bundle = new Bundle();
                bundle.putParcelable("blacklistPaginatedPYMKItemParamsKey", blacklistPaginatedPYMKItemParams);
                // The task key is built from the cache id and the event's user id, while the
                // removal used its item id.
                this.fragment.tasksManager.runTask("task_key_blacklist_pymk_item" + blacklistPeopleYouMayKnowItemEvent.cacheId + blacklistPeopleYouMayKnowItemEvent.userId, new NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber$1(this, bundle), new NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber$2(this));
            }
        }
    }
}
