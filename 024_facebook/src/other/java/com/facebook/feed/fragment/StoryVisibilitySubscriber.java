/*
 * Applies story visibility events to the fragment's feed units. With a story id, the event matches
 * every edge for that id whose unit is hideable. Without one, it matches a single story found by
 * cache id, or by unit id if there is no cache id. Each matched unit gets the event's visibility,
 * the fragment clock's current time and a height, and is then written back to the feed collection.
 * For a CONTRACTING event the height is measured from the list rows that show the unit; otherwise
 * the event's height is used.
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
import com.facebook.widget.loadingindicator.LoadingIndicatorView;

import java.util.List;

public final class StoryVisibilitySubscriber extends HideEvents.StoryVisibilityEventSubscriber {
	private final NewsFeedFragment fragment;

	public StoryVisibilitySubscriber(NewsFeedFragment fragment){
		this.fragment = fragment;
	}

	public final void onEvent(FbEvent event) {
		handleStoryVisibility((HideEvents.StoryVisibilityEvent) event);
	}

	private void updateUnitVisibility(HideableUnit storyUnit, HideEvents.StoryVisibilityEvent storyVisibilityEvent) {
		// Example: a unit shown in two visible rows of 300 and 120 pixels contracts from 420,
		// whatever height the event carried.
		int height = storyVisibilityEvent.visibility == HideableUnit$StoryVisibility.CONTRACTING? computeVisibleHeight(storyUnit): storyVisibilityEvent.height;
		storyUnit.setVisibility(fragment.getClock().now(), storyVisibilityEvent.visibility, height);
		fragment.getFeedUnitCollection().update(storyUnit);
	}

	// Sums the measured heights of the visible rows that belong to the given unit
	private int computeVisibleHeight(HideableUnit storyUnit) {
		int measuredHeight = 0;
		BetterListView listView = fragment.getListView();
		NewsFeedAdapterWrapper newsFeedAdapterWrapper = fragment.getAdapterWrapper();
		NewsFeedAdapter newsFeedAdapter = fragment.getNewsFeedAdapter();
		int firstVisiblePosition = listView.getFirstVisiblePosition();
		int lastVisiblePosition = listView.getLastVisiblePosition();
		// A trailing loading indicator row belongs to no unit, so the scan stops one row earlier.
		if ((listView.getChildAt(lastVisiblePosition - firstVisiblePosition)  instanceof LoadingIndicatorView)) {
			lastVisiblePosition--;
		}
		for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
			// Only rows served by the news feed adapter are mapped to edges; rows from other
			// adapters in the wrapper are skipped.
			if (newsFeedAdapterWrapper.getAdapterForPosition(position) != newsFeedAdapter) {
				continue;
			}
			// The wrapper position is translated to the adapter's own position before the item is
			// read.
			FeedEdge feedEdge = newsFeedAdapter.toFeedEdge(newsFeedAdapter.getItemAt(newsFeedAdapterWrapper.getPositionInAdapter(position)));
			if (feedEdge != null && feedEdge.getFeedUnit() != null &&
					feedEdge.getFeedUnit().getCacheId() != null &&
					feedEdge.getFeedUnit().getCacheId().equals(storyUnit.getCacheId())) {
				// List children are indexed from the first visible position, so subtracting it
				// gives the child index.
				measuredHeight += listView.getChildAt(position - firstVisiblePosition).getMeasuredHeight(); 
			}
		}
		return measuredHeight;
	}

	private void handleStoryVisibility(HideEvents.StoryVisibilityEvent event) {
		FeedUnitCollection feedUnits = fragment.getFeedUnitCollection();
		if (event.storyId == null) {
			GraphQLStory story;
			if (event.cacheId != null) {
				story = feedUnits.findStoryByCacheId(event.cacheId);
			} else {
				// A story missing under either id is ignored.
				story = feedUnits.getStoryLookup().getStoryById(event.unitId);
			}
			if (story != null) {
				updateUnitVisibility(story, event);
			}
		}
		else {
			for (FeedEdge feedEdge : (List<FeedEdge>) (List) feedUnits.findEdgesByStoryId(event.storyId))  {
				FeedUnit feedUnit = feedEdge.getFeedUnit();
				if ((feedUnit  instanceof HideableUnit))  {
					updateUnitVisibility((HideableUnit) feedUnit, event);
				}
			}
		}
	}
}
