/*
 * Holds seen states from fetched view-state models, keyed by deduplication key in arrival order,
 * alongside the feed unit collection currently shown. updateFromModel stores fetched states and,
 * once a collection is known, reapplies it. setFeedUnitCollection drops every stored state whose
 * key is in the collection, together with all entries older than the newest match, and then
 * notifies listeners. fillSeenStates lists the shown units' states followed by the remaining
 * stored ones.
 */
package com.facebook.feed.viewstate;

import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class ViewStateCollection {
  /**
   * Insertion order counts as age, oldest first, for indexOf and removeOldest.
   */
  private final LinkedHashMap<String, GraphQLStorySeenState> seenStates;
  private final List<ViewStateCollection$OnViewStateChangedListener> listeners;
  private final SeenStateUtil seenStateUtil;
  private FeedUnitCollection feedUnitCollection;

  private static ViewStateCollection createInstance(InjectorLike injector) {
    return new ViewStateCollection(SeenStateUtil.getInstance(injector));
  }

  public static ViewStateCollection getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ViewStateCollection(SeenStateUtil seenStateUtil) {
    this.seenStateUtil = seenStateUtil;
    this.seenStates = Maps.newLinkedHashMap();
    this.listeners = Lists.newArrayList();
  }

  public void setFeedUnitCollection(FeedUnitCollection feedUnitCollection) {
    int largestIndex = -1;
    for (int i = 0; i < feedUnitCollection.size(); i++) {
      FeedEdge feedEdge = feedUnitCollection.getEdge(i);
      String unitId = feedEdge.getDeduplicationKey();
      if (seenStates.containsKey(unitId)) {
        // Example: stored keys A, B, C, D and a collection containing C. Index 2 is recorded and C
        // is removed, then removeOldest(2) drops A and B, leaving D.
        largestIndex = Math.max(largestIndex, indexOf(unitId));
        seenStates.remove(unitId);
      }
    }
    // With no match, largestIndex stays -1 and nothing is removed.
    removeOldest(largestIndex);
    // Stored before listeners run, so a listener calling getFeedUnitCollection sees this collection.
    this.feedUnitCollection = feedUnitCollection;
    for (int i = 0; i < listeners.size(); i++) {
      ViewStateCollection$OnViewStateChangedListener listener = listeners.get(i);
      listener.onViewStateChanged(this);
    }
  }

  public void updateFromModel(FetchViewStateGraphQLModels$NewsFeedViewStateModel model) {
    for (FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel edge :
            model.getNewsFeed().getEdges()) {
      // Fetching an existing key again overwrites its value but keeps the key's original position.
      seenStates.put(edge.getDeduplicationKey(), seenStateUtil.getSeenState(edge.getNode()));
    }
    if (feedUnitCollection != null) {
      // Reapplying the current collection prunes newly fetched states that it already covers, and
      // notifies listeners.
      setFeedUnitCollection(feedUnitCollection);
    }
  }

  /**
   * The parameter shadows the field: the caller's list is cleared and refilled. A feed unit
   * collection must have been set before this is called.
   */
  public void fillSeenStates(List<GraphQLStorySeenState> seenStates) {
    seenStates.clear();
    for (int i = 0; i < getFeedUnitCollection().size(); i++) {
      FeedEdge edge = getFeedUnitCollection().getEdge(i);
      seenStates.add(seenStateUtil.getSeenState(edge));
    }
    for (Map.Entry<String, GraphQLStorySeenState> entry : getSeenStates().entrySet()) {
      seenStates.add(entry.getValue());
    }
  }

  public Map<String, GraphQLStorySeenState> getSeenStates() {
    // Returns the live map, so callers that change it change this collection's state.
    return seenStates;
  }

  public FeedUnitCollection getFeedUnitCollection() {
    return feedUnitCollection;
  }

  public void addListener(ViewStateCollection$OnViewStateChangedListener listener) {
    if (listener != null) {
      listeners.add(listener);
    }
  }

  public void removeListener(ViewStateCollection$OnViewStateChangedListener listener) {
    listeners.remove(listener);
  }

  private int indexOf(String unitId) {

    int index = 0;
    for (Map.Entry<String, GraphQLStorySeenState> entry : getSeenStates().entrySet()) {
      if (entry.getKey().equals(unitId)) {
        return index;
      }
      index++;
    }
    return -1;
  }

  // Drops the first count entries in insertion order.
  private void removeOldest(int count) {
    List<String> keysToRemove = Lists.newArrayList();
    Set<Map.Entry<String, GraphQLStorySeenState>> stateEntries = getSeenStates().entrySet();
    for (Map.Entry entry : stateEntries) {
      // Example: count 2 collects the first two keys and stops at the third, while count 0 or -1
      // stops at once. Keys are removed after the loop because removing from the map during the
      // entry iteration would break that iteration.
      if (--count < 0) {
        break;
      }
      keysToRemove.add((String) entry.getKey());
    }
    for (String key : keysToRemove) {
      getSeenStates().remove(key);
    }
  }
}
