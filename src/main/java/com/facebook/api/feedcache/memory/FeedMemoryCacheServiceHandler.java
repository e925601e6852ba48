package com.facebook.api.feedcache.memory;

import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.FetchFeedParams;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.feed.FetchFeedbackType;
import com.facebook.api.story.FetchSingleStoryResult;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.PaginatedPeopleYouMayKnowFeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.story.UpdateTimelineAppCollectionParams;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;

import javax.inject.Inject;

/**
 * The link of the news feed's handler chain that keeps the feed memory cache in step with what
 * the handlers behind it return: every fetched page of a feed is put in the cache, and a cache
 * clear empties it before the clear goes on to the other caches. It also keeps a people-you-may-know
 * or groups-you-should-join unit, after the viewer blacklisted one of its items, as the feed now
 * shows it. Once the server has taken a story's save or unsave, or an attachment's item added to
 * or removed from a collection, the cached story takes the change and the lists showing it are
 * given the story as the cache now holds it.
 */
public class FeedMemoryCacheServiceHandler implements BlueServiceHandler.Filter {
  private final FeedMemoryCache feedMemoryCache;
  private final FeedStoryCacheAdapter storyCacheAdapter;
  private final FeedEventBus feedEventBus;
  private final AndroidThreadUtil threadUtil;

  @Inject
  public FeedMemoryCacheServiceHandler(FeedMemoryCache feedMemoryCache,
      FeedStoryCacheAdapter storyCacheAdapter, FeedEventBus feedEventBus,
      AndroidThreadUtil threadUtil) {
    this.feedMemoryCache = feedMemoryCache;
    this.storyCacheAdapter = storyCacheAdapter;
    this.feedEventBus = feedEventBus;
    this.threadUtil = threadUtil;
  }

  public static FeedMemoryCacheServiceHandler getInstance(InjectorLike injector) {
    return new FeedMemoryCacheServiceHandler(injector.getInstance(FeedMemoryCache.class),
        FeedStoryCacheAdapter.getInstance(injector), FeedEventBus.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector));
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
    if (FeedOperationTypes.UPDATE_TIMELINE_APP_COLLECTION.equals(type) && result.isSuccess()
        && Boolean.parseBoolean(result.getResultDataString())) {
      applyCollectionUpdate(
          (UpdateTimelineAppCollectionParams) params.getBundle().getParcelable(
              "timelineAppCollectionParamsKey"));
    }
    return result;
  }

  /**
   * A save or unsave names no collection: the story's saved state changes. Otherwise its
   * attachment targets with the item join or leave the collection.
   */
  private void applyCollectionUpdate(UpdateTimelineAppCollectionParams update) {
    String cacheId = update.storyCacheId;
    if (cacheId == null || !(feedMemoryCache.getFeedUnit(cacheId) instanceof GraphQLStory)) {
      return;
    }
    if (update.collectionId != null) {
      feedMemoryCache.applyCollectionAction(
          cacheId, update.collectionId, update.itemId, update.action);
    } else {
      GraphQLStory saved = storyCacheAdapter.visitSavedState(cacheId,
          update.action == UpdateTimelineAppCollectionParams$Action.ADD
              ? GraphQLSavedState.SAVED
              : GraphQLSavedState.NOT_SAVED)
          .visit((GraphQLStory) feedMemoryCache.getFeedUnit(cacheId));
      feedMemoryCache.putStoryResult(
          new FetchSingleStoryResult(
              saved, DataFreshnessResult.FROM_CACHE_STALE, saved.getFetchTimeMs()),
          null,
          FetchFeedbackType.BASE_ONLY);
    }
    final FeedUnit updated = feedMemoryCache.getFeedUnit(cacheId);
    threadUtil.runOnUiThread(
        () -> feedEventBus.post(new StoryEvents.FeedUnitMutatedEvent(updated)));
  }
}
