/*
 * Wires FeedDbCacheServiceHandler over a real DbFeedHomeStoriesHandler on a test database. A
 * settable clock drives freshness, and a lambda plays the server: it counts its calls and answers
 * every fetch with the same three-story page. Each test first fetches through the cache, moves the
 * clock, then checks freshness, server call counts, and the edges and page info read back from the
 * database.
 */
package com.facebook.api.feedcache.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.facebook.analytics.cache.CacheCounters;
import com.facebook.analytics.cache.CacheTracker;
import com.facebook.api.feed.DeleteStoryMethod;
import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.FeedType;
import com.facebook.api.feed.FetchFeedParams;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.model.FeedUnitEdge;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The feed database cache in front of the server: a fetched page is kept in home_stories and a
 * later fetch is answered from it while it is up to date (or when stale data is okay); the kept
 * stories page by their cursors, per feed type; a story deleted on the server leaves the cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedDbCacheServiceHandlerTest {
  /**
   * One hour in milliseconds. The tests treat it as the freshness window: half an hour after a
   * fetch the page is still up to date, and an hour plus one millisecond after it the page is
   * stale.
   */
  private static final long HOUR_MS = 60 * 60 * 1000;

  /**
   * One clock, read through now::get by the database handler, the cache handler and the cache
   * tracker; tests move it with addAndGet instead of waiting.
   */
  private final AtomicLong now = new AtomicLong(1000000L);
  /**
   * Counts every operation that reaches the server lambda, fetches and deletes alike; an answer
   * served from the database leaves it unchanged.
   */
  private final AtomicInteger serverCalls = new AtomicInteger();
  private DbFeedHomeStoriesHandler dbHandler;
  private FeedDbCacheServiceHandler cache;
  private BlueServiceHandler server;

  @Before
  public void setUp() {
    FeedDatabaseSupplier database = new FeedDatabaseSupplier(RuntimeEnvironment.getApplication(),
        new DatabaseProcessRegistry(), () -> { }, new FeedDbSchemaPart(), "feed_db_test");
    dbHandler = new DbFeedHomeStoriesHandler(database, now::get);
    cache = new FeedDbCacheServiceHandler(dbHandler, null, new FeedDbCacheCleaner(database),
        now::get, null, new CacheTracker.Factory(new CacheCounters(), null, now::get), null, null);
    // The server's page: stories s3, s2, s1, newest first, with quotes in their cursors.
    server = params -> {
      serverCalls.incrementAndGet();
      // A delete succeeds with no result data, so the delete test checks only what happens in the
      // cache.
      if (FeedOperationTypes.DELETE_STORY.equals(params.getType())) {
        return OperationResult.forSuccess();
      }
      // The answer carries the request's own FetchFeedParams, read from the same bundle key that
      // run writes.
      FetchFeedParams fetch = params.getBundle().getParcelable("fetchFeedParams");
      return OperationResult.forSuccess(result(fetch, edge("s3"), edge("s2"), edge("s1")));
    };
  }

  /**
   * Every field is derived from the story id. For s2 that gives cache id cache_s2, dedup key
   * dedup_s2, sort key sort_s2 and cursor cursor's2, so an assertion on any field shows which
   * story it came from. The quote in the cursor must also survive the round trip through the
   * database.
   */
  private static FeedUnitEdge edge(String id) {
    return new FeedUnitEdge(new GraphQLStory$Builder().setId(id).setCacheId("cache_" + id).build(),
        "dedup_" + id, "sort_" + id, "cursor'" + id, null);
  }

  /**
   * Marks the page FROM_SERVER with result source server; a read served from the database must
   * replace both with its own freshness and db_cache.
   */
  private static FetchFeedResult result(FetchFeedParams params, FeedUnitEdge... edges) {
    return new FetchFeedResult(params, ImmutableList.copyOf(edges),
        new GraphQLPageInfo(), DataFreshnessResult.FROM_SERVER, 0, "server", null);
  }

  private static FetchFeedParams params(FeedType type, int count, DataFreshnessParam freshness,
      String afterCursor) {
    // All requests use the HEAD fetch type; a null afterCursor asks for the first page, as the
    // paging test shows.
    return new FetchFeedParams(type, count, freshness,
        FetchFeedParams.FetchTypeForLogging.HEAD, null, afterCursor, false);
  }

  private FetchFeedResult fetch(DataFreshnessParam freshness) throws Exception {
    return run(FeedOperationTypes.FETCH_NEWS_FEED, params(FeedType.NEWS_FEED, 3, freshness, null));
  }

  private FetchFeedResult run(OperationType type, FetchFeedParams params) throws Exception {
    Bundle bundle = new Bundle();
    bundle.putParcelable("fetchFeedParams", params);
    // server is passed as the next handler, so a cache miss reaches the counting lambda.
    return cache.handleOperation(new OperationParams(type, bundle), server).getResultData();
  }

  private static List<String> cacheIds(FetchFeedResult result) {
    List<String> ids = new ArrayList<String>();
    for (FeedUnitEdge edge : result.getEdges()) {
      ids.add(edge.getFeedUnit().getCacheId());
    }
    return ids;
  }

  @Test
  public void fetchedPageIsKeptAndServedFromTheDatabaseWhileUpToDate() throws Exception {
    FetchFeedResult fromServer = fetch(DataFreshnessParam.PREFER_CACHE_IF_UP_TO_DATE);
    // Thirty minutes is inside the one-hour window, so the second fetch is answered from the
    // database and serverCalls stays at 1.
    now.addAndGet(HOUR_MS / 2);
    FetchFeedResult cached = fetch(DataFreshnessParam.PREFER_CACHE_IF_UP_TO_DATE);

    assertEquals(DataFreshnessResult.FROM_SERVER, fromServer.getFreshness());
    assertEquals(1, serverCalls.get());
    assertEquals(DataFreshnessResult.FROM_CACHE_UP_TO_DATE, cached.getFreshness());
    assertEquals(ImmutableList.of("cache_s3", "cache_s2", "cache_s1"), cacheIds(cached));
    // The quoted cursor and the sort key come back exactly as the server gave them.
    assertEquals("cursor's3", cached.getEdges().get(0).getCursor());
    assertEquals("sort_s2", cached.getEdges().get(1).getSortKey());
    assertEquals("db_cache", cached.getResultSource());
  }

  @Test
  public void stalePageGoesToTheServerUnlessStaleDataIsOkay() throws Exception {
    fetch(DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA);
    // One millisecond past the hour makes the kept page stale.
    now.addAndGet(HOUR_MS + 1);

    // STALE_DATA_OKAY takes the stale page from the database without calling the server.
    FetchFeedResult stale = fetch(DataFreshnessParam.STALE_DATA_OKAY);
    assertEquals(DataFreshnessResult.FROM_CACHE_STALE, stale.getFreshness());
    assertEquals(1, serverCalls.get());

    // PREFER_CACHE_IF_UP_TO_DATE refuses the stale page and asks the server, which raises the call
    // count to 2.
    assertEquals(DataFreshnessResult.FROM_SERVER,
        fetch(DataFreshnessParam.PREFER_CACHE_IF_UP_TO_DATE).getFreshness());
    assertEquals(2, serverCalls.get());
    // The server's answer was kept again: up to date from the cache once more.
    assertEquals(DataFreshnessResult.FROM_CACHE_UP_TO_DATE,
        fetch(DataFreshnessParam.PREFER_CACHE_IF_UP_TO_DATE).getFreshness());
    assertEquals(2, serverCalls.get());
  }

  @Test
  public void keptStoriesPageByCursorWithinTheirFeedType() throws Exception {
    fetch(DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA);

    // Reads the database handler directly with a page size of 2 and HOUR_MS as its second
    // argument, skipping the cache handler's freshness decision.
    FetchFeedResult first = dbHandler.loadStories(
        params(FeedType.NEWS_FEED, 2, DataFreshnessParam.STALE_DATA_OKAY, null), HOUR_MS);
    assertEquals(ImmutableList.of("cache_s3", "cache_s2"), cacheIds(first));
    GraphQLPageInfo firstPage = first.getPageInfo();
    // Two of the three kept stories were returned, so another page exists, and it ends at s2's
    // cursor.
    assertTrue(firstPage.getHasNextPage());
    assertEquals("cursor's2", firstPage.getEndCursor());

    // Starting after cursor's2 leaves only s1, with nothing after it.
    FetchFeedResult second = dbHandler.loadStories(params(FeedType.NEWS_FEED, 2,
        DataFreshnessParam.STALE_DATA_OKAY, firstPage.getEndCursor()), HOUR_MS);
    assertEquals(ImmutableList.of("cache_s1"), cacheIds(second));
    assertFalse(second.getPageInfo().getHasNextPage());

    // An after-cursor that no kept story has gives null, not a page.
    assertNull(dbHandler.loadStories(params(FeedType.NEWS_FEED, 2,
        DataFreshnessParam.STALE_DATA_OKAY, "cursor' OR '1'='1"), HOUR_MS));
    // The stories were kept under NEWS_FEED only, so MOST_RECENT finds none and loadStories gives
    // null. The same miss through the handler's LOAD_CACHED_FEED operation becomes
    // FetchFeedResult.EMPTY.
    assertNull(dbHandler.loadStories(
        params(FeedType.MOST_RECENT, 2, DataFreshnessParam.STALE_DATA_OKAY, null), HOUR_MS));
    assertEquals(FetchFeedResult.EMPTY, run(FeedOperationTypes.LOAD_CACHED_FEED,
        params(FeedType.MOST_RECENT, 2, DataFreshnessParam.STALE_DATA_OKAY, null)));
  }

  @Test
  public void storyDeletedOnTheServerLeavesTheCache() throws Exception {
    fetch(DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA);
    Bundle bundle = new Bundle();
    // The params name s2 by its id, legacy id and cache id, with mode LOCAL_AND_SERVER.
    bundle.putParcelable(GraphPostService.DELETE_STORY_PARAMS, new DeleteStoryMethod.Params(
        "legacy_s2", ImmutableList.of("s2"), "cache_s2",
        DeleteStoryMethod.Params.DeleteMode.LOCAL_AND_SERVER));

    // The server lambda answers the delete with success; after that the cache must drop the
    // story's row.
    cache.handleOperation(new OperationParams(FeedOperationTypes.DELETE_STORY, bundle), server);

    // A stale-okay read is served from the database without a server call, so the missing cache_s2
    // shows the row was removed. The remaining stories keep their newest-first order.
    assertEquals(ImmutableList.of("cache_s3", "cache_s1"), cacheIds(fetch(DataFreshnessParam.STALE_DATA_OKAY)));
  }
}
