/*
 * Removes one person from paginated people-you-may-know units. For each cached edge with the
 * event's unit id, it rewrites the unit locally and announces the rewritten unit on the fragment's
 * event bus. It then starts a server blacklist task whose callable starts the operation and whose
 * callback receives the result. Edges holding other unit types are passed over.
 */
package com.facebook.feed.fragment;

import android.os.Bundle;

import com.facebook.api.feedcache.memory.BlacklistPaginatedPYMKItemParams;
import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.PeopleYouMayKnowEvents;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLPaginatedPeopleYouMayKnowFeedUnit;

class NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber extends PeopleYouMayKnowEvents.BlacklistPeopleYouMayKnowItemEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber(NewsFeedFragment newsFeedFragment, byte b) {
        this(newsFeedFragment);
    }

    /**
     * The event must be a BlacklistPeopleYouMayKnowItemEvent; any other FbEvent makes the cast
     * throw ClassCastException.
     */
    public final void onEvent(FbEvent fbEvent) {
        blacklistItem((PeopleYouMayKnowEvents.BlacklistPeopleYouMayKnowItemEvent) fbEvent);
    }

    private void blacklistItem(PeopleYouMayKnowEvents.BlacklistPeopleYouMayKnowItemEvent event) {
        // Edges come from feedUnitCache here, not from feedUnitCollection as in the groups
        // variant, and every edge with the id is visited.
        for (FeedEdge feedEdge : this.fragment.feedUnitCache.getEdgesForUnit(event.feedUnitId)) {
            FeedUnit feedUnit = feedEdge.getFeedUnit();
            if (feedUnit instanceof GraphQLPaginatedPeopleYouMayKnowFeedUnit) {
                GraphQLPaginatedPeopleYouMayKnowFeedUnit newUnit = this.fragment.feedUnitMutator.removeItem((GraphQLPaginatedPeopleYouMayKnowFeedUnit) feedUnit, event.personId);
                // removeItem may return null. In that case no mutated-unit event is posted, but
                // the task below still runs with params holding a null unit.
                if (newUnit != null) {
                    this.fragment.eventBus.post(new StoryEvents.FeedUnitMutatedEvent(newUnit));
                }
                BlacklistPaginatedPYMKItemParams blackListedUnit = new BlacklistPaginatedPYMKItemParams(event.feedUnitId, newUnit);
                Bundle params = new Bundle();
                params.putParcelable("blacklistPaginatedPYMKItemParamsKey", blackListedUnit);
                // The task key joins prefix, unit id and person id with no separator. For example,
                // unit "u1" and person "p2" give "task_key_blacklist_pymk_itemu1p2".
                this.fragment.tasksManager.startTask("task_key_blacklist_pymk_item" + event.feedUnitId + event.personId, new NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber$1(this, params), new NewsFeedFragment$BlacklistPeopleYouMayKnowItemEventSubscriber$2(this));
            }
        }
    }
}
