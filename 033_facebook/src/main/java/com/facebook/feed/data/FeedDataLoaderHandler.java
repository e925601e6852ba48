/*
 * Filter in the service handler chain. It passes every operation to the next handler; for
 * clear-cache operations whose bundle sets "clearCacheResetFeedLoader" to true, it then hands a
 * task to the UI thread that resets and reloads the loader for the preferred feed type. The
 * factory is obtained through a Provider when that task runs, not when the handler is built. Only
 * the preferred feed type's loader is reset. The first two fields are package-visible so the
 * posted runnable can read them.
 */
package com.facebook.feed.data;

import android.os.Bundle;

import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.feed.data.typemanager.PreferredFeedTypeManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Intercepts clear cache operations and, when requested, resets the loader
 * of the preferred feed type. This will only handle the one feed type,
 * not all feed types.
 */
public class FeedDataLoaderHandler implements BlueServiceHandler.Filter{
  /**
   * Resolved each time the reset task runs, so the task uses the factory for the scope current at
   * that moment.
   */
  final Provider<FeedDataLoaderFactory> loaderFactoryProvider;
  final PreferredFeedTypeManager feedTypeManager;
  private final AndroidThreadUtil threadUtil;

  @Inject
  public FeedDataLoaderHandler(
      PreferredFeedTypeManager feedTypeManager,
      Provider<FeedDataLoaderFactory> loaderFactoryProvider,
      AndroidThreadUtil threadUtil) {
    this.feedTypeManager = feedTypeManager;
    this.loaderFactoryProvider = loaderFactoryProvider;
    this.threadUtil = threadUtil;
  }

  private static FeedDataLoaderHandler createInstance(InjectorLike injector) {
    return new FeedDataLoaderHandler(
      PreferredFeedTypeManager.getInstance(injector),
      FeedDataLoaderFactory.getLoaderProvider(injector),
      DefaultAndroidThreadUtil.getInstance(injector));
  }

  /**
   * Returns a new handler on every call.
   */
  public static FeedDataLoaderHandler getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler nextHandler) throws Exception {
    final OperationType operationType = params.getType();

    // Operations other than cache clearing pass through unchanged.
    if (FeedOperationTypes.CLEAR_CACHE.equals(operationType)) {
      return handleClearCacheOperation(params, nextHandler);
    }

    return nextHandler.handleOperation(params);
  }

  private OperationResult handleClearCacheOperation(
      OperationParams params,
      BlueServiceHandler nextHandler) throws Exception {
    // The cache clear finishes before any reset is scheduled, and its result is returned
    // unchanged. If the next handler throws, no reset is scheduled.
    OperationResult result = nextHandler.handleOperation(params);

    Bundle opParams = params.getBundle();
    // Bundle.getBoolean returns false when the key is absent, so a reset happens only when the
    // flag is set explicitly.
    if (opParams.getBoolean("clearCacheResetFeedLoader")) {
      // The loader reset and reload are handed to the UI thread.
      threadUtil.runOnUiThread(new FeedDataLoaderHandler$1(this));
    }

    return result;
  }

  public static Lazy<FeedDataLoaderHandler> getLazyInstance(InjectorLike injector) {
    return new Lazy_FeedDataLoaderHandler__com_facebook_feed_data_FeedDataLoaderHandler__INJECTED_BY_TemplateInjector(
        injector);
  }

}
