/*
 * Puts FeedMemoryCacheServiceHandler in front of a lambda next handler and a dynamic-proxy memory
 * cache, and both append to one calls list. Each test therefore checks the exact order in which
 * the cache and the handler behind it were reached. The proxy records only a method name and its
 * first argument, so the tests check which calls were made, not what the cache stores.
 */
package com.facebook.api.feedcache.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.FeedType;
import com.facebook.api.feed.FetchFeedParams;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.model.GraphQLGroupsYouShouldJoinFeedUnit;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.google.common.collect.ImmutableList;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The news feed chain's memory cache link: a page the server gives is kept in the memory cache, a
 * failed fetch is not, a cache clear empties the memory cache before the caches behind it, and a
 * groups unit trimmed by a blacklist takes the cached unit's place without reaching the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedMemoryCacheServiceHandlerTest {
  /** What reached the memory cache and the handlers behind it, in order. */
  private final List<String> calls = new ArrayList<>();
  /**
   * The proxy returns null for every call, so only cache methods with void or object results can
   * be used through it.
   */
  private final FeedMemoryCacheServiceHandler handler = new FeedMemoryCacheServiceHandler(
      (FeedMemoryCache) Proxy.newProxyInstance(FeedMemoryCache.class.getClassLoader(),
          new Class<?>[] {FeedMemoryCache.class}, (proxy, method, args) -> {
            // Logs cache.<method> followed by the first argument's text, for example
            // cache.onFeedFetched with the feed type; with no arguments it logs just the name, as
            // in cache.clear.
            calls.add("cache." + method.getName() + (args == null ? "" : " " + args[0]));
            return null;
          }), null, null, null);
  private final FetchFeedParams params = new FetchFeedParams(FeedType.NEWS_FEED, 3,
      DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA, FetchFeedParams.FetchTypeForLogging.HEAD,
      null, null, false);

  private OperationResult run(OperationType type, OperationResult answer) throws Exception {
    Bundle bundle = new Bundle();
    bundle.putParcelable("fetchFeedParams", params);
    // The next handler records its operation type and returns whatever answer the test fixed.
    return handler.handleOperation(new OperationParams(type, bundle), next -> {
      calls.add("next " + next.getType());
      return answer;
    });
  }

  @Test
  public void fetchedPageIsKeptButAFailedFetchIsNot() throws Exception {
    FetchFeedResult page = new FetchFeedResult(params, ImmutableList.of(), new GraphQLPageInfo(),
        DataFreshnessResult.FROM_SERVER, 0, "server", null);
    run(FeedOperationTypes.FETCH_NEWS_FEED, OperationResult.forSuccess(page));
    // A CONNECTION_FAILURE result still passes through the next handler but must not reach the
    // cache, so exactly one onFeedFetched is expected, after the first, successful fetch.
    run(FeedOperationTypes.FETCH_NEWS_FEED, OperationResult.forError(ErrorCode.CONNECTION_FAILURE));

    assertEquals(ImmutableList.of("next feed_fetch_news_feed",
        "cache.onFeedFetched " + FeedType.NEWS_FEED, "next feed_fetch_news_feed"), calls);
  }

  @Test
  public void clearEmptiesTheMemoryCacheBeforeTheCachesBehindIt() throws Exception {
    run(FeedOperationTypes.CLEAR_CACHE, OperationResult.forSuccess());

    // cache.clear is logged before the next handler's clear, so the memory cache is emptied first.
    assertEquals(ImmutableList.of("cache.clear", "next feed_clear_cache"), calls);
  }

  @Test
  public void blacklistedGroupsUnitReplacesTheCachedUnitAndGoesNoFurther() throws Exception {
    GraphQLGroupsYouShouldJoinFeedUnit trimmed = new GraphQLGroupsYouShouldJoinFeedUnit();
    Bundle bundle = new Bundle();
    // The key and params the handler reads: the trimmed unit under unit id unit1.
    bundle.putParcelable("blacklistPaginatedGYSJItemParamsKey",
        new BlacklistPaginatedGYSJItemParams("unit1", trimmed));
    OperationResult result = handler.handleOperation(
        new OperationParams(FeedOperationTypes.BLACKLIST_PAGINATED_GYSJ_ITEM, bundle), next -> {
          calls.add("next " + next.getType());
          return OperationResult.forSuccess();
        });

    assertTrue(result.isSuccess());
    // The only entry is updateFeedUnit with the trimmed unit, and there is no next entry. The
    // operation stops at the memory cache and still reports success.
    assertEquals(ImmutableList.of("cache.updateFeedUnit " + trimmed), calls);
  }
}
