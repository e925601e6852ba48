/*
 * Background task that asks the server for chat contexts when none are cached. shouldRun combines
 * an interval kill switch, a feature flag, a rate limit, an empty-cache check and a foreground
 * check. execute takes a slot from the same rate limiter, starts the fetch-chat-contexts operation
 * and returns a future for the task result. The task carries the contacts task tag and needs
 * network access and a logged-in user.
 */
package com.facebook.contacts.background;

import android.os.Bundle;
import android.text.format.DateUtils;

import com.facebook.backgroundtasks.AbstractBackgroundTask;
import com.facebook.backgroundtasks.BackgroundResult;
import com.facebook.backgroundtasks.BackgroundTask;
import com.facebook.backgroundtasks.SimpleBackgroundResultFutureCallback;
import com.facebook.backgroundtasks.qe.BackgroundTaskIntervalQeController;
import com.facebook.backgroundtasks.qe.BackgroundTaskIntervalQuickExperiment;
import com.facebook.common.appstate.AppStateManager;
import com.facebook.common.ratelimiter.RateLimiter;
import com.facebook.common.time.Clock;
import com.facebook.contacts.annotations.IsChatContextEnabled;
import com.facebook.contacts.cache.DynamicContactDataCache;
import com.facebook.contacts.database.ContactsTaskTag;
import com.facebook.contacts.server.ContactsOperationTypes;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.annotation.Annotation;
import java.util.EnumSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import com.google.common.util.concurrent.MoreExecutors;
public class FetchChatContextsBackgroundTask extends AbstractBackgroundTask {
  private static final Class<?> logTag = FetchChatContextsBackgroundTask.class;

  /**
   * Read on each shouldRun call, so flag changes take effect without rebuilding the task.
   */
  private final Provider<Boolean> chatContextEnabled;
  private final Provider<DynamicContactDataCache> contactDataCacheProvider;
  private final BlueServiceOperationFactory operationFactory;
  private final AppStateManager appStateManager;
  private final Clock clock;
  private final BackgroundTaskIntervalQeController intervalController;
  private final RateLimiter rateLimiter;

  @Inject
  public FetchChatContextsBackgroundTask(
      @IsChatContextEnabled Provider<Boolean> chatContextEnabled,
      Provider<DynamicContactDataCache> contactDataCacheProvider,
      BlueServiceOperationFactory operationFactory,
      AppStateManager appStateManager,
      Clock clock,
      BackgroundTaskIntervalQeController intervalController) {
    super("FETCH_CHAT_CONTEXTS");
    this.chatContextEnabled = chatContextEnabled;
    this.contactDataCacheProvider = contactDataCacheProvider;
    this.operationFactory = operationFactory;
    this.appStateManager = appStateManager;
    this.clock = clock;
    this.intervalController = intervalController;
    // Set to one request per 300,000 ms window, as the argument labels show. shouldRun only checks
    // this limiter, and execute consumes from it.
    rateLimiter = new RateLimiter(this.clock,
        1 /* maxRefreshRequests */,
        DateUtils.MINUTE_IN_MILLIS * 5 /* refreshMillis */);
  }

  @Override
  public Set<Class<? extends Annotation>> getTaskTags() {
    return ImmutableSet.of(ContactsTaskTag.class);
  }

  @Override
  public boolean shouldRun() {
    // -1 means the interval is disabled
    if (intervalController.getIntervalOverride(this, 0) == -1L) {
      BLog.debug(
          BackgroundTaskIntervalQuickExperiment.class,
          "FetchChatContextsBackgroundTask INTERVAL_DISABLED");
      return false;
    }

    // Short-circuit order means the rate limiter, the cache lookup and the foreground check run
    // only when the feature flag is on. The cache provider is resolved again on each call.
    return chatContextEnabled.get() &&
        rateLimiter.isAllowed() &&
        !contactDataCacheProvider.get().hasContexts() &&
        appStateManager.isAppInForeground();
  }

  @Override
  public Set<BackgroundTask.Prerequisite> getPrerequisites() {
    return EnumSet.of(BackgroundTask.Prerequisite.NETWORK_CONNECTIVITY, BackgroundTask.Prerequisite.USER_LOGGED_IN);
  }

  @Override
  public ListenableFuture<BackgroundResult> execute() {
    // The slot is consumed here, not in shouldRun. If another run took it in between, no operation
    // starts and null is returned instead of a future.
    if (!rateLimiter.tryAcquire()) {
      return null;
    }

    // The operation gets an empty bundle and takes no parameters from this task.
    Bundle params = new Bundle();
    BlueServiceOperationFactory.OperationFuture operationFuture =
        operationFactory.newInstance(ContactsOperationTypes.FETCH_CHAT_CONTEXTS, params).start();
    SimpleBackgroundResultFutureCallback simpleCallback =
        new SimpleBackgroundResultFutureCallback(logTag);
    // The callback object itself is returned as the task's result future.
    Futures.addCallback(operationFuture, (FutureCallback) simpleCallback, MoreExecutors.directExecutor());
    return simpleCallback;
  }
}
