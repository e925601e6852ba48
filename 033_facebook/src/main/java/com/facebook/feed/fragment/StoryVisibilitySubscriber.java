/*
 * Applies story visibility events to the fragment's feed: it finds the matching hideable units in
 * the FeedUnitCollection, stamps each with the event's visibility, the clock's current time and a
 * height, and then tells the collection the unit changed. An event with a cache id may update
 * several edges. Without one, a single story is looked up by story id, or by legacy id when the
 * story id is null. For CONTRACTING events the height is measured from rows on screen rather than
 * taken from the event.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.feed.ui.NewsFeedAdapter;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.widget.listview.BetterListView;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;

public final class StoryVisibilitySubscriber
  extends HideEvents.StoryVisibilityEventSubscriber
{
  private final NewsFeedFragment fragment;
  
  public StoryVisibilitySubscriber(NewsFeedFragment fragment)
  {
    this.fragment = fragment;
  }
  
  // Sums the heights of the visible rows that belong to the given unit.
  private int getContractingHeight(HideableUnit hideableUnit)
  {
    BetterListView listView = fragment.getListView();
    int firstVisiblePosition = listView.getFirstVisiblePosition();
    int lastVisiblePosition = listView.getLastVisiblePosition();
    int height = 0;
    for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++)
    {
      NewsFeedAdapter adapter = fragment.getAdapter();
      // Header rows come before feed items, so positions below the header count have no feed item.
      // The rest are shifted down: with 2 headers, position 5 is feed item 3.
      if (position >= adapter.getHeaderCount())
      {
        FeedEdge feedEdge = adapter.getFeedEdge(adapter.getFeedItem(position - adapter.getHeaderCount()));
        if ((feedEdge != null) && (feedEdge.getFeedUnit() != null) && (feedEdge.getFeedUnit().getCacheId() != null) && (feedEdge.getFeedUnit().getCacheId().equals(hideableUnit.getCacheId()))) {
          // Child views are indexed from the first visible row, so position 12 with the first
          // visible at 10 reads child 2.
          height += listView.getChildAt(position - firstVisiblePosition).getMeasuredHeight();
        }
      }
    }
    return height;
  }
  
  private void updateVisibility(HideableUnit hideableUnit, HideEvents.StoryVisibilityEvent event)
  {
    // Other visibilities take the height carried by the event unchanged.
    int height = event.visibility == HideableUnit$StoryVisibility.CONTRACTING ? getContractingHeight(hideableUnit) : event.height;
    hideableUnit.setVisibilityWithTime(fragment.getClock().now(), event.visibility, height);
    fragment.getFeedUnitCollection().notifyUnitChanged(hideableUnit);
  }
  
  @Override
  public void onEvent(HideEvents.StoryVisibilityEvent event)
  {
    FeedUnitCollection feedUnitCollection = fragment.getFeedUnitCollection();
    if (event.cacheId == null)
    {
      GraphQLStory story;
      if (event.storyId != null) {
        story = feedUnitCollection.getStoryById(event.storyId);
      } else {
        story = feedUnitCollection.getStoryByLegacyId(event.legacyStoryId);
      }
      if (story != null) {
        // An event whose story is not in the collection is ignored.
        updateVisibility(story, event);
      }
    }
    else
    {
      for (FeedEdge feedEdge : feedUnitCollection.getEdgesByCacheId(event.cacheId))
      {
        FeedUnit feedUnit = feedEdge.getFeedUnit();
        // Edges whose unit cannot be hidden are skipped.
        if (feedUnit instanceof HideableUnit) {
          updateVisibility((HideableUnit)feedUnit, event);
        }
      }
    }
  }
}
