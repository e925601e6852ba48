package com.facebook.pages.data.notification;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.data.model.PageNotificationCounts;
import com.facebook.pages.data.server.FetchNotificationCountsResult;
import com.facebook.pages.data.service.PagesManagerServiceHandler;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the latest notification counts of the pages the viewer admins. {@link #fetchCounts}
 * fetches them through the pages manager queue; until a fetch succeeds there are none.
 */
@Singleton
public class PageNotificationCountsManager {
  private static volatile PageNotificationCountsManager sInstance;

  private final BlueServiceOperationFactory blueServiceOperationFactory;
  private volatile ImmutableMap<Long, PageNotificationCounts> countsByPageId = ImmutableMap.of();

  @Inject
  public PageNotificationCountsManager(BlueServiceOperationFactory blueServiceOperationFactory) {
    this.blueServiceOperationFactory = blueServiceOperationFactory;
  }

  public static PageNotificationCountsManager getInstance(InjectorLike injector) {
    if (sInstance == null) {
      synchronized (PageNotificationCountsManager.class) {
        if (sInstance == null) {
          sInstance = new PageNotificationCountsManager(
              DefaultBlueServiceOperationFactory.getInstance(injector));
        }
      }
    }
    return sInstance;
  }

  /** Fetches the counts of every admined page; the kept counts change when the fetch succeeds. */
  public ListenableFuture<OperationResult> fetchCounts() {
    ListenableFuture<OperationResult> future = blueServiceOperationFactory
        .newInstance(PagesManagerServiceHandler.FETCH_NOTIFICATION_COUNTS, new Bundle())
        .start();
    Futures.addCallback(future, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult result) {
        FetchNotificationCountsResult counts = result.getResultData();
        if (counts != null) {
          countsByPageId = counts.getCountsByPageId();
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
      }
    }, MoreExecutors.directExecutor());
    return future;
  }

  /** The kept counts of one page, or null when none were fetched for it. */
  @Nullable
  public PageNotificationCounts getCounts(long pageId) {
    return countsByPageId.get(pageId);
  }

  public ImmutableMap<Long, PageNotificationCounts> getAllCounts() {
    return countsByPageId;
  }
}
