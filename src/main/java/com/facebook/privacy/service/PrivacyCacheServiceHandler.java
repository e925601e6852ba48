/*
 * Acts as a filter in front of the next handler and keeps one PrivacyOptionsResult in memory. A
 * fetch is answered from memory when a value is held. Otherwise it goes down the chain, and a
 * successful result is stored unless the cache was cleared meanwhile. Every other operation passes
 * straight through, and a successful post, photo post or sticky privacy change clears the stored
 * value. A generation counter, bumped on each clear, detects a clear that races with a fetch in
 * flight.
 */
package com.facebook.privacy.service;

import com.facebook.composer.publish.common.ComposerPublishOperationTypes;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.privacy.model.PrivacyOptionsResult;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/**
 * Keeps the audiences the viewer can post to, as the handlers behind it fetched them
 * ("fetch_privacy_options"), and answers the next fetch from them. A post (which makes its
 * audience the most recent one) and a change of the composer's sticky audience make them stale,
 * so the cache is dropped once such an operation succeeds. One cache serves every chain this
 * link stands in (the feed's, the timeline's).
 */
@Singleton
public class PrivacyCacheServiceHandler implements BlueServiceHandler.Filter {
  private static final OperationType FETCH_PRIVACY_OPTIONS =
      new OperationType("fetch_privacy_options");
  private static final OperationType SET_COMPOSER_STICKY_PRIVACY =
      new OperationType("set_composer_sticky_privacy");
  private static final OperationType PUBLISH_POST =
      new OperationType(ComposerPublishOperationTypes.PUBLISH_POST);
  private static final OperationType PUBLISH_PHOTO =
      new OperationType(ComposerPublishOperationTypes.PUBLISH_PHOTO);

  /**
   * Double-checked lazy singleton. volatile makes the fully built instance visible to threads that
   * skip the lock; the injector argument is never used.
   */
  private static volatile PrivacyCacheServiceHandler instance;

  @Nullable private PrivacyOptionsResult cachedOptions;
  /**
   * Counts calls to setCachedOptions. A fetch compares it before and after going down the chain to
   * tell whether its result is still current.
   */
  private long cacheGeneration;

  public static PrivacyCacheServiceHandler getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (PrivacyCacheServiceHandler.class) {
        if (instance == null) {
          instance = new PrivacyCacheServiceHandler();
        }
      }
    }
    return instance;
  }

  public static Lazy<PrivacyCacheServiceHandler> getLazyInstance(final InjectorLike injector) {
    return new Lazy<PrivacyCacheServiceHandler>() {
      @Override
      public PrivacyCacheServiceHandler get() {
        return getInstance(injector);
      }
    };
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler next)
      throws Exception {
    OperationType type = params.getType();
    if (FETCH_PRIVACY_OPTIONS.equals(type)) {
      PrivacyOptionsResult cached = getCachedOptions();
      if (cached != null) {
        return OperationResult.forSuccess(cached);
      }
      // Read before calling down so that a clear during the fetch is detected. Example: the fetch
      // reads generation 4, a post succeeds and bumps it to 5, and the fetch's now older result is
      // returned but not stored.
      long generation = getCacheGeneration();
      OperationResult result = next.handleOperation(params);
      // Failed results and results of another type are passed back uncached, so the next fetch
      // goes down the chain again.
      if (result.isSuccess() && result.getResultData() instanceof PrivacyOptionsResult) {
        setCachedOptionsIfCurrent((PrivacyOptionsResult) result.getResultData(), generation);
      }
      return result;
    }
    OperationResult result = next.handleOperation(params);
    if (result.isSuccess()
        && (PUBLISH_POST.equals(type)
            || PUBLISH_PHOTO.equals(type)
            || SET_COMPOSER_STICKY_PRIVACY.equals(type))) {
      setCachedOptions(null);
    }
    return result;
  }

  @Nullable
  private synchronized PrivacyOptionsResult getCachedOptions() {
    return cachedOptions;
  }

  private synchronized void setCachedOptions(@Nullable PrivacyOptionsResult options) {
    cacheGeneration++;
    cachedOptions = options;
  }

  private synchronized long getCacheGeneration() {
    return cacheGeneration;
  }

  private synchronized void setCachedOptionsIfCurrent(
      PrivacyOptionsResult options, long generation) {
    if (generation == cacheGeneration) {
      cachedOptions = options;
    }
  }
}
