/*
 * Applies story visibility events to units in the fragment's feed collection, then tells the
 * collection that the unit changed. An event with a dedup key updates every hideable unit on edges
 * sharing that key. An event without one resolves a single story by cache id, or else by story id.
 * For the CONTRACTING state the stored height is measured from rows currently on screen, not taken
 * from the event.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.content.event.FbEvent;
import com.facebook.feed.ui.NewsFeedAdapter;
import com.facebook.feed.ui.NewsFeedAdapterWrapper;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.widget.listview.BetterListView;

public final class StoryVisibilitySubscriber extends HideEvents.StoryVisibilityEventSubscriber {
    private final NewsFeedFragment fragment;

    public final void onEvent(FbEvent fbEvent) {
        onStoryVisibilityChanged((HideEvents.StoryVisibilityEvent) fbEvent);
    }

    public StoryVisibilitySubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    private void updateVisibility(HideableUnit hideableUnit, HideEvents.StoryVisibilityEvent storyVisibilityEvent) {
        // Example: a unit drawn as two visible rows of 300 and 120 px stores 420; a unit fully
        // scrolled off screen stores 0.
        int height = storyVisibilityEvent.visibility == HideableUnit$StoryVisibility.CONTRACTING ? getVisibleHeight(hideableUnit) : storyVisibilityEvent.height;
        hideableUnit.setStoryVisibility(this.fragment.getClock().now(), storyVisibilityEvent.visibility, height);
        // The notification is sent after the state is set, so listeners see the new visibility and
        // height.
        this.fragment.getFeedUnitCollection().notifyUnitUpdated(hideableUnit);
    }

    // Sums the heights of the visible rows that belong to the given unit.
    private int getVisibleHeight(HideableUnit hideableUnit) {
        int height = 0;
        BetterListView listView = this.fragment.getListView();
        NewsFeedAdapterWrapper adapterWrapper = this.fragment.getAdapterWrapper();
        NewsFeedAdapter feedAdapter = this.fragment.getFeedAdapter();
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
            // The list can show rows from adapters other than the feed adapter; only feed adapter
            // rows are mapped back to feed edges.
            if (adapterWrapper.getAdapterAt(position) == feedAdapter) {
                FeedEdge edge = feedAdapter.getFeedEdge(feedAdapter.getEdgeIndex(adapterWrapper.getPositionInAdapter(position)));
                // Rows with a null edge, unit or cache id are skipped, and a unit spanning several
                // rows adds each matching row.
                if (edge != null && edge.getFeedUnit() != null && edge.getFeedUnit().getCacheId() != null && edge.getFeedUnit().getCacheId().equals(hideableUnit.getCacheId())) {
                    // getChildAt counts only attached rows, so the list position is made relative
                    // to the first visible one.
                    height += listView.getChildAt(position - firstVisiblePosition).getMeasuredHeight();
                }
            }
        }
        return height;
    }

    private void onStoryVisibilityChanged(HideEvents.StoryVisibilityEvent storyVisibilityEvent) {
        GraphQLStory story;
        FeedUnitCollection collection = this.fragment.getFeedUnitCollection();
        // A dedup key takes precedence; cacheId and storyId are not read when it is set.
        if (storyVisibilityEvent.dedupKey == null) {
            if (storyVisibilityEvent.cacheId != null) {
                story = collection.getStoryByCacheId(storyVisibilityEvent.cacheId);
            } else {
                story = collection.getStoryIndex().getStory(storyVisibilityEvent.storyId);
            }
            // When no story matches, the event is dropped without any update.
            if (story != null) {
                updateVisibility(story, storyVisibilityEvent);
                return;
            }
            return;
        }
        for (FeedEdge edge : collection.getEdgesWithDedupKey(storyVisibilityEvent.dedupKey)) {
            FeedUnit feedUnit = edge.getFeedUnit();
            // Units on matching edges that are not HideableUnit are left untouched.
            if (feedUnit instanceof HideableUnit) {
                updateVisibility((HideableUnit) feedUnit, storyVisibilityEvent);
            }
        }
    }
}
