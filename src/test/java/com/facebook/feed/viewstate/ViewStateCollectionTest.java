/*
 * Sets two FeedUnitCollections in turn on a ViewStateCollection whose listener records the
 * collection it reads back each time, and expects exactly those two, in order.
 */
package com.facebook.feed.viewstate;

import static org.junit.Assert.assertEquals;

import com.facebook.api.feed.data.FeedUnitCollection;
import com.google.common.collect.Lists;

import java.util.List;

import org.junit.Test;

/** Listeners told of a new feed read that feed, not the one before it. */
public class ViewStateCollectionTest {
  @Test
  public void listenersSeeTheFeedJustSet() {
    ViewStateCollection collection = new ViewStateCollection(new SeenStateUtil(null));
    List<FeedUnitCollection> seen = Lists.newArrayList();
    collection.addListener(c -> seen.add(c.getFeedUnitCollection()));
    FeedUnitCollection first = new FeedUnitCollection(null, false);
    FeedUnitCollection second = new FeedUnitCollection(null, false);

    collection.setFeedUnitCollection(first);
    collection.setFeedUnitCollection(second);

    // Each set must notify once, and only after the new collection is stored; a listener run
    // before storing would read the earlier collection.
    assertEquals(Lists.newArrayList(first, second), seen);
  }
}
