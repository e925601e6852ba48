/*
 * Event subscriber that handles blacklisting a person in a paginated people-you-may-know unit. It
 * walks the edges cached under the event's cache id and skips every unit of another type. For each
 * paginated unit, it gets a unit without the item at the event's position and starts a background
 * task with that unit.
 */
package com.facebook.feed.fragment;

import android.os.Bundle;

import com.facebook.api.feedcache.memory.BlacklistPaginatedPYMKItemParams;
import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.PeopleYouMayKnowEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.PaginatedPeopleYouMayKnowFeedUnit;

import java.util.List;

class NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber extends PeopleYouMayKnowEvents.BlacklistPeopleYouMayKnowItemEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber(NewsFeedFragment newsFeedFragment, byte b) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        onBlacklistItem((PeopleYouMayKnowEvents.BlacklistPeopleYouMayKnowItemEvent) fbEvent);
    }

    private void onBlacklistItem(PeopleYouMayKnowEvents.BlacklistPeopleYouMayKnowItemEvent blacklistPeopleYouMayKnowItemEvent) {
        // Every edge for the cache id is visited, so each matching unit gets its own task. An
        // empty edge list does nothing.
        for (FeedEdge edge : (List<FeedEdge>) (List) this.fragment.feedUnitCache.getEdges(blacklistPeopleYouMayKnowItemEvent.cacheId)) {
            FeedUnit feedUnit = edge.getFeedUnit();
            if (feedUnit instanceof PaginatedPeopleYouMayKnowFeedUnit) {
                PaginatedPeopleYouMayKnowFeedUnit paginatedPeopleYouMayKnowFeedUnit = (PaginatedPeopleYouMayKnowFeedUnit) feedUnit;
                // The item is removed by its position, while the task key below uses the item id
                // instead.
                PaginatedPeopleYouMayKnowFeedUnit mutatedUnit = this.fragment.feedStoryMutator.withoutPymkItem(paginatedPeopleYouMayKnowFeedUnit, blacklistPeopleYouMayKnowItemEvent.itemPosition);
                // The params carry the already-mutated unit, so the task receives the resulting
                // state rather than a position to remove.
                BlacklistPaginatedPYMKItemParams blacklistPaginatedPYMKItemParams = new BlacklistPaginatedPYMKItemParams(blacklistPeopleYouMayKnowItemEvent.cacheId, mutatedUnit);
                Bundle bundle = new Bundle();
                bundle.putParcelable("blacklistPaginatedPYMKItemParamsKey", blacklistPaginatedPYMKItemParams);
                // The key joins the cache id and the item id, so tasks started for several edges
                // under one cache id share the same key.
                this.fragment.tasksManager.startTask("task_key_blacklist_pymk_item" + blacklistPeopleYouMayKnowItemEvent.cacheId + blacklistPeopleYouMayKnowItemEvent.itemId, new NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber$1(this, bundle), new NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber$2(this));
            }
        }
    }
}
