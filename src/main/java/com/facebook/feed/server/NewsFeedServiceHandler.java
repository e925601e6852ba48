package com.facebook.feed.server;

import android.os.Bundle;

import com.facebook.api.feed.DeleteStoryMethod;
import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.FeedType;
import com.facebook.api.feed.FetchFeedParams;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.feed.HideFeedUnitMethod;
import com.facebook.api.feed.NegativeFeedbackActionMethod;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.feed.data.FeedTypeDataItem;
import com.facebook.feed.data.STATICDI_MULTIBIND_PROVIDER$FeedTypeDataItem;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The end of the news feed's handler chain: runs against the server what the caches and filters
 * in front of it left. A feed fetch goes through the fetch method of its feed type's data item
 * and NewsFeedFilterHandler's edge filter; a story deletion through DeleteStoryMethod, unless
 * only the device's copies go; a unit's hiding through HideFeedUnitMethod; a negative feedback
 * action (or its undo) through NegativeFeedbackActionMethod.
 */
public class NewsFeedServiceHandler implements BlueServiceHandler {
  private final Provider<SingleMethodRunner> singleMethodRunnerProvider;
  private final Lazy<Set<FeedTypeDataItem>> feedTypeDataItems;
  private final DeleteStoryMethod deleteStoryMethod;
  private final Lazy<NewsFeedFilterHandler> newsFeedFilterHandler;
  private final HideFeedUnitMethod hideFeedUnitMethod;

  @Inject
  public NewsFeedServiceHandler(
      Provider<SingleMethodRunner> singleMethodRunnerProvider,
      Lazy<Set<FeedTypeDataItem>> feedTypeDataItems,
      DeleteStoryMethod deleteStoryMethod,
      Lazy<NewsFeedFilterHandler> newsFeedFilterHandler,
      HideFeedUnitMethod hideFeedUnitMethod) {
    this.singleMethodRunnerProvider = singleMethodRunnerProvider;
    this.feedTypeDataItems = feedTypeDataItems;
    this.deleteStoryMethod = deleteStoryMethod;
    this.newsFeedFilterHandler = newsFeedFilterHandler;
    this.hideFeedUnitMethod = hideFeedUnitMethod;
  }

  public static NewsFeedServiceHandler getInstance(InjectorLike injector) {
    return new NewsFeedServiceHandler(
        SingleMethodRunnerImpl.getProvider(injector),
        STATICDI_MULTIBIND_PROVIDER$FeedTypeDataItem.newLazy(injector),
        DeleteStoryMethod.getInstance(injector),
        NewsFeedFilterHandler.lazyInstance(injector),
        HideFeedUnitMethod.getInstance(injector));
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    if (FeedOperationTypes.FETCH_NEWS_FEED.equals(type)) {
      return handleFetchNewsFeed(params);
    } else if (FeedOperationTypes.DELETE_STORY.equals(type)) {
      return handleDeleteStory(params);
    } else if (GraphPostService.HIDE_FEED_UNIT.equals(type)) {
      singleMethodRunnerProvider.get().run(
          hideFeedUnitMethod, params.getBundle(), params.getCallerContext());
      return OperationResult.forSuccess();
    } else if (GraphPostService.NEGATIVE_FEEDBACK_ACTION.equals(type)
        || GraphPostService.UNDO_NEGATIVE_FEEDBACK_ACTION.equals(type)) {
      singleMethodRunnerProvider.get().run(new NegativeFeedbackActionMethod(
          GraphPostService.UNDO_NEGATIVE_FEEDBACK_ACTION.equals(type)), params.getBundle(),
          params.getCallerContext());
      return OperationResult.forSuccess();
    } else if (FeedOperationTypes.CLEAR_CACHE.equals(type)) {
      // The caches in front of this handler have been cleared on the way down; the server keeps
      // nothing to clear.
      return OperationResult.forSuccess();
    }
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }

  private OperationResult handleFetchNewsFeed(OperationParams params) throws Exception {
    FetchFeedParams fetchFeedParams = params.getBundle().getParcelable("fetchFeedParams");
    FeedTypeDataItem dataItem = getDataItem(fetchFeedParams.getFeedType());
    FetchFeedResult result = singleMethodRunnerProvider.get().run(
        dataItem.getFetchFeedMethod(), fetchFeedParams, params.getCallerContext());
    // The filter link in front of this handler passes fetches unchecked: their edges are filtered
    // here. A feed type that is cached needs a cursor on every edge.
    return OperationResult.forSuccess(
        newsFeedFilterHandler.get().filterFeedResult(result, dataItem.supportsCache()));
  }

  private FeedTypeDataItem getDataItem(FeedType feedType) {
    for (FeedTypeDataItem dataItem : feedTypeDataItems.get()) {
      if (dataItem.getName() == feedType.getName()) {
        return dataItem;
      }
    }
    throw new IllegalArgumentException("No fetch method for feed type " + feedType);
  }

  private OperationResult handleDeleteStory(OperationParams params) throws Exception {
    Bundle bundle = params.getBundle();
    DeleteStoryMethod.Params deleteParams =
        bundle.getParcelable(GraphPostService.DELETE_STORY_PARAMS);
    if (deleteParams.deleteMode == DeleteStoryMethod.Params.DeleteMode.LOCAL_ONLY) {
      // The caches in front of this handler drop the story; the server keeps it.
      return OperationResult.forSuccess();
    }
    Boolean deleted = singleMethodRunnerProvider.get().run(
        deleteStoryMethod, deleteParams, params.getCallerContext());
    return Boolean.TRUE.equals(deleted)
        ? OperationResult.forSuccess()
        : OperationResult.forError(ErrorCode.API_ERROR,
            "The server did not delete the story");
  }
}
