/*
 * Removes one group from groups-you-should-join units. For each cached edge with the event's unit
 * id, it rewrites the unit locally and announces the rewritten unit on the feed event bus. It then
 * queues a server blacklist task whose callable starts the operation and whose callback receives
 * the result. Edges holding other unit types are passed over.
 */
package com.facebook.feed.fragment;

import android.os.Bundle;

import com.facebook.api.feedcache.memory.BlacklistPaginatedGYSJItemParams;
import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.GroupsYouShouldJoinEvents;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLGroupsYouShouldJoinFeedUnit;

class NewsFeedFragment$BlacklistGroupsYouShouldJoinItemEventSubscriber extends GroupsYouShouldJoinEvents.BlacklistGroupsYouShouldJoinItemEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$BlacklistGroupsYouShouldJoinItemEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    NewsFeedFragment$BlacklistGroupsYouShouldJoinItemEventSubscriber(NewsFeedFragment newsFeedFragment, byte b) {
        this(newsFeedFragment);
    }

    public final void onEvent(GroupsYouShouldJoinEvents.BlacklistGroupsYouShouldJoinItemEvent fbEvent) {
        blacklistItem(fbEvent);
    }

    private void blacklistItem(GroupsYouShouldJoinEvents.BlacklistGroupsYouShouldJoinItemEvent event) {
        // Several edges can share one feed unit id, and each of them is visited.
        for (FeedEdge feedEdge : this.fragment.feedUnitCollection.getEdgesById(event.feedUnitId)) {
            FeedUnit feedUnit = feedEdge.getFeedUnit();
            if (feedUnit instanceof GraphQLGroupsYouShouldJoinFeedUnit) {
                GraphQLGroupsYouShouldJoinFeedUnit newUnit = this.fragment.feedUnitMutator.removeItem((GraphQLGroupsYouShouldJoinFeedUnit) feedUnit, event.group);
                // removeItem may return null. In that case no mutated-unit event is posted, but
                // the params and task below are still built, holding a null unit.
                if (newUnit != null) {
                    this.fragment.feedEventBus.post(new StoryEvents.FeedUnitMutatedEvent(newUnit));
                }
                BlacklistPaginatedGYSJItemParams blackListedUnit = new BlacklistPaginatedGYSJItemParams(event.feedUnitId, newUnit);
                Bundle params = new Bundle();
                params.putParcelable("blacklistPaginatedGYSJItemParamsKey", blackListedUnit);
                // The task key joins prefix, unit id and group id with no separator. For example,
                // unit "u1" and group "g2" give "task_key_blacklist_gysj_itemu1g2".
                this.fragment.tasksManager.runTask("task_key_blacklist_gysj_item" + event.feedUnitId + event.groupId, new NewsFeedFragment$BlacklistGroupsYouShouldJoinItemEventSubscriber$1(this, params), new NewsFeedFragment$BlacklistGroupsYouShouldJoinItemEventSubscriber$2(this));
            }
        }
    }
}
