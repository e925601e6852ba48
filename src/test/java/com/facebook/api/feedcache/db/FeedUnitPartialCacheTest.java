/*
 * Checks that FeedUnitPartialCache keeps, for each story id, the partial with the newest
 * timestamp, and answers null for an unknown id or a null id.
 */
package com.facebook.api.feedcache.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FeedUnitPartialCacheTest {
  private static GraphQLStoryPartial partial(String storyId, long time, String pageId) {
    return new GraphQLStoryPartial.Builder()
        .setStoryId(storyId)
        .setTimestampMs(time)
        .setPageId(pageId)
        .build();
  }

  @Test
  public void theNewestChangeOfAStoryIsKept() {
    FeedUnitPartialCache cache = new FeedUnitPartialCache();
    cache.put(partial("story", 10, "first"));
    cache.put(partial("story", 20, "second"));
    // Timestamp 15 is older than the kept 20, so this put is ignored and the page id stays second.
    cache.put(partial("story", 15, "late"));
    assertEquals("second", cache.get("story").getPageId());
    assertNull(cache.get("other"));
    assertNull(cache.get(null));
  }
}
