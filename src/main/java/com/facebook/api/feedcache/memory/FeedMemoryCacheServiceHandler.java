package com.facebook.api.feedcache.memory;

import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.FetchFeedParams;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.PaginatedPeopleYouMayKnowFeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * The link of the news feed's handler chain that keeps the feed memory cache in step with what
 * the handlers behind it return: every fetched page of a feed is put in the cache, and a cache
 * clear empties it before the clear goes on to the other caches. It also keeps a people-you-may-know
 * or groups-you-should-join unit, after the viewer blacklisted one of its items, as the feed now
 * shows it.
 */
public class FeedMemoryCacheServiceHandler implements BlueServiceHandler.Filter {
  private final FeedMemoryCache feedMemoryCache;

  @Inject
  public FeedMemoryCacheServiceHandler(FeedMemoryCache feedMemoryCache) {
    this.feedMemoryCache = feedMemoryCache;
  }

  public static FeedMemoryCacheServiceHandler getInstance(InjectorLike injector) {
    return new FeedMemoryCacheServiceHandler(injector.getInstance(FeedMemoryCache.class));
  }

  public static Lazy<FeedMemoryCacheServiceHandler> getLazyInstance(final InjectorLike injector) {
    return new Lazy<FeedMemoryCacheServiceHandler>() {
      private FeedMemoryCacheServiceHandler instance;

      @Override
      public synchronized FeedMemoryCacheServiceHandler get() {
        if (instance == null) {
          instance = getInstance(injector);
        }
        return instance;
      }
    };
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler next)
      throws Exception {
    OperationType type = params.getType();
    if (FeedOperationTypes.CLEAR_CACHE.equals(type)) {
      feedMemoryCache.clear();
      return next.handleOperation(params);
    }
    if (FeedOperationTypes.BLACKLIST_PAGINATED_PYMK_ITEM.equals(type)) {
      BlacklistPaginatedPYMKItemParams pymkParams =
          params.getBundle().getParcelable("blacklistPaginatedPYMKItemParamsKey");
      FeedUnit unit = feedMemoryCache.getFeedUnit(pymkParams.cacheId);
      if (unit instanceof PaginatedPeopleYouMayKnowFeedUnit && pymkParams.remainingUsers != null) {
        feedMemoryCache.updateFeedUnit(
            ((PaginatedPeopleYouMayKnowFeedUnit) unit).withAllUsers(pymkParams.remainingUsers));
      }
      return OperationResult.forSuccess();
    }
    if (FeedOperationTypes.BLACKLIST_PAGINATED_GYSJ_ITEM.equals(type)) {
      BlacklistPaginatedGYSJItemParams gysjParams =
          params.getBundle().getParcelable("blacklistPaginatedGYSJItemParamsKey");
      if (gysjParams.feedUnit != null) {
        feedMemoryCache.updateFeedUnit(gysjParams.feedUnit);
      }
      return OperationResult.forSuccess();
    }
    OperationResult result = next.handleOperation(params);
    if (FeedOperationTypes.FETCH_NEWS_FEED.equals(type) && result.isSuccess()) {
      FetchFeedResult fetchFeedResult = result.getResultData();
      if (fetchFeedResult != null) {
        FetchFeedParams fetchFeedParams = params.getBundle().getParcelable("fetchFeedParams");
        feedMemoryCache.onFeedFetched(fetchFeedParams.getFeedType(), fetchFeedResult);
      }
    }
    return result;
  }
}
