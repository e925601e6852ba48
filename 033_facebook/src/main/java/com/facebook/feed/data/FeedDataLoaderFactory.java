/*
 * Hands out FeedDataLoader instances for a feed type. For the preferred feed type one eager loader
 * is reused; any other type gets a fresh non-eager loader on each call. An experiment config, read
 * once, decides whether the reused loader is held strongly in currentLoader or weakly in
 * weakLoader, where it can be collected once nothing else refers to it. getInstance keeps one
 * factory per user scope in that scope's instance map. releaseLoader notifies a loader that it is
 * released and clears the data of loaders whose type is not the preferred one.
 */
package com.facebook.feed.data;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.api.feed.FeedType;
import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.feed.data.qe.PersistentDataLoaderQuickExperiment;
import com.facebook.feed.data.qe.PersistentDataLoaderQuickExperiment$Config;
import com.facebook.feed.data.typemanager.PreferredFeedTypeManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;
import javax.inject.Provider;

public class FeedDataLoaderFactory {
  /**
   * Identity key for this class's entry in each user scope's instance map. It is created once,
   * under double-checked locking, and is volatile so other threads see the fully assigned object.
   */
  private static volatile Object scopeKey;

  private final Provider<FeedDataLoader> loaderProvider;
  private final PreferredFeedTypeManager feedTypeManager;
  private final PersistentDataLoaderQuickExperiment quickExperiment;
  private final QuickExperimentController experimentController;

  private PersistentDataLoaderQuickExperiment$Config config;

  /**
   * Starts with a null referent, so the first getCachedLoader call creates a loader.
   */
  @VisibleForTesting WeakReference<FeedDataLoader> weakLoader = new WeakReference<FeedDataLoader>(
      null);

  /**
   * Strong reference used when the persistent loader experiment is on; it keeps the loader alive
   * for the factory's lifetime.
   */
  private FeedDataLoader currentLoader = null;

  private static FeedDataLoaderFactory createInstance(InjectorLike injector) {
    return new FeedDataLoaderFactory(
        PreferredFeedTypeManager.getInstance(injector),
        FeedDataLoader.getProvider(injector),
        PersistentDataLoaderQuickExperiment.getInstance(injector),
        injector.getInstance(QuickExperimentController.class));
  }

  /**
   * Returns the instance bound to the current user scope, creating it on first use.
   */
  public static FeedDataLoaderFactory getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (FeedDataLoaderFactory.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getInjector().getInjectorThreadStack().getContext();
    // User-scoped lookup needs a context on the injector thread stack; without one, provisioning
    // fails.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = scopeInfo.getInstanceMap();
      Object instance = instances.get(scopeKey);
      // NULL_INSTANCE records that an earlier creation produced null, and that result is returned
      // again without retrying.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // Scope state is restored in the finally block even if creation throws.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          FeedDataLoaderFactory created;
          try {
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            userScope.exitScope(threadStack);
          }
          // putIfAbsent settles races between threads: if another thread stored an instance first,
          // that instance is returned and the one built here is discarded. A null return means
          // this thread's value was stored, so created is used.
          if (created == null) {
            instance = (FeedDataLoaderFactory) instances.putIfAbsent(scopeKey,
                UserScope.NULL_INSTANCE);
          } else {
            instance = (FeedDataLoaderFactory) instances.putIfAbsent(scopeKey, created);
          }
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (FeedDataLoaderFactory) instance;
    } finally {
      // The scope info is released on every path, including the early null return and exceptions.
      scopeInfo.release();
    }
  }

  @Inject
  public FeedDataLoaderFactory(
      PreferredFeedTypeManager feedTypeManager,
      Provider<FeedDataLoader> feedDataLoaderProvider,
      PersistentDataLoaderQuickExperiment quickExperiment,
      QuickExperimentController experimentController) {
    this.loaderProvider = feedDataLoaderProvider;
    this.feedTypeManager = feedTypeManager;
    this.quickExperiment = quickExperiment;
    this.experimentController = experimentController;
  }

  public FeedDataLoader getLoader(FeedType type) {
    // The preferred type goes to getCurrentLoader when usePersistentLoader is true and to
    // getCachedLoader when it is false. Any other type gets a new non-eager loader each call, for
    // example two calls for the same non-preferred type return two different loaders.
    return Objects.equal(type, feedTypeManager.getPreferredFeedType()) ?
        this.getConfig().usePersistentLoader ? getCurrentLoader(type) : getCachedLoader(type)
        : this.createLoader(type, false);
  }

  /**
   * Fetches the config and logs exposure only on the first call; later calls reuse the cached
   * config without logging again.
   */
  private PersistentDataLoaderQuickExperiment$Config getConfig() {
    if (config == null) {
      config =
          experimentController.getConfig(
              quickExperiment);
      experimentController.logExposure(quickExperiment);
    }
    return config;
  }

  private FeedDataLoader getCachedLoader(FeedType type) {
    // weakLoader.get() returns null once the loader has been garbage collected, which forces a
    // rebuild.
    FeedDataLoader loader = weakLoader == null ? null : weakLoader.get();
    // Rebuilds when the loader is gone or belongs to another feed type; the old loader is not
    // released here.
    if (loader == null
        || !Objects.equal(type, loader.getFeedType())) {
      loader = createLoader(type, true);
      weakLoader = new WeakReference<FeedDataLoader>(loader);
    }

    return loader;
  }

  private FeedDataLoader getCurrentLoader(FeedType type) {
    // Same reuse rule as getCachedLoader, but the previous loader is simply replaced when the type
    // changes.
    if (currentLoader == null
        || !Objects.equal(type, currentLoader.getFeedType())) {
      currentLoader = createLoader(type, true);
    }

    return currentLoader;
  }

  /**
   * eager is true for the reused preferred-type loaders and false for one-off loaders of other
   * types.
   */
  private FeedDataLoader createLoader(FeedType type, boolean eager) {
    FeedDataLoader loader = loaderProvider.get();
    loader.setFeedType(type);
    loader.setEager(eager);
    return loader;
  }

  public static Provider<FeedDataLoaderFactory> getLoaderProvider(InjectorLike injector) {
    return new Provider_FeedDataLoaderFactory__com_facebook_feed_data_FeedDataLoaderFactory__INJECTED_BY_TemplateInjector(
        injector);
  }

  /**
   * Notify the data loader that it is being released.
   * Loaders of a feed type other than the preferred one also release their data.
   */
  public void releaseLoader(FeedDataLoader loader) {
    // onRelease runs first; data is cleared only for loaders whose type is not the preferred feed
    // type.
    loader.onRelease();
    if (!Objects.equal(loader.getFeedType(), feedTypeManager.getPreferredFeedType())) {
      loader.clearData();
    }
  }
}
