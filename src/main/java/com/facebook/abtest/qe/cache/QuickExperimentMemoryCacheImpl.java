/*
 * Holds experiments by name in a concurrent map that updateExperiments merges into and clear
 * empties, and after each change walks a copy-on-write observer list, calling onCacheUpdated or
 * onCacheCleared. Stored experiments are not read in the constructor: the provider given there is
 * passed on to the initializer from getInitializer, which calls updateExperiments at init.
 * getInstance keeps one cache per application injector, and that cache's provider reads the
 * database for the logged-in user's hashed id.
 */
package com.facebook.abtest.qe.cache;

import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.abtest.qe.db.CustomContentSerialization;
import com.facebook.abtest.qe.db.QuickExperimentDbSupplier;
import com.facebook.abtest.qe.db.ReadExperimentsHandler;
import com.facebook.abtest.qe.protocol.sync.full.SyncQuickExperimentMetaInfoResultHelper;
import com.facebook.abtest.qe.utils.UIDHashingUtil;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Keeps the stored experiments by name and tells the observers when they change.
 */
@Singleton
public class QuickExperimentMemoryCacheImpl implements QuickExperimentMemoryCache {

  /**
   * Both are guarded by the class lock in getInstance; a different application injector gets a new
   * instance, which starts empty and with no observers.
   */
  private static QuickExperimentMemoryCacheImpl sInstance;
  private static InjectorLike sInstanceInjector;

  /**
   * Keyed by QuickExperimentInfo.getName(), so a later update for a name replaces the earlier
   * info; ConcurrentHashMap rejects null keys and values, so a null name or info throws
   * NullPointerException.
   */
  private final Map<String, QuickExperimentInfo> experiments =
      new ConcurrentHashMap<String, QuickExperimentInfo>();
  /**
   * Notifying iterates a snapshot, so an observer may register or unregister during a callback
   * without a ConcurrentModificationException.
   */
  private final CopyOnWriteArrayList<QuickExperimentMemoryCacheObserver> observers =
      new CopyOnWriteArrayList<QuickExperimentMemoryCacheObserver>();

  private final Provider<? extends Collection<QuickExperimentInfo>> storedExperiments;

  /**
   * A cache that starts empty and is filled only through updateExperiments.
   */
  public QuickExperimentMemoryCacheImpl() {
    // Its initializer reads an empty list, which the initializer skips, so nothing is pushed at
    // init.
    this(new Provider<Collection<QuickExperimentInfo>>() {
      @Override
      public Collection<QuickExperimentInfo> get() {
        return ImmutableList.of();
      }
    });
  }

  /**
   * @param storedExperiments reads the experiments stored for the current user, at app init
   */
  @Inject
  public QuickExperimentMemoryCacheImpl(
      Provider<? extends Collection<QuickExperimentInfo>> storedExperiments) {
    this.storedExperiments = storedExperiments;
  }

  /**
   * One cache per application injector.
   */
  public static QuickExperimentMemoryCacheImpl getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (QuickExperimentMemoryCacheImpl.class) {
      // Compared by identity, so a new application injector, even an equal one, gets a fresh
      // cache.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new QuickExperimentMemoryCacheImpl(storedExperimentsOf(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  /**
   * The experiments stored for the user whose viewer context the session holds.
   */
  private static Provider<Collection<QuickExperimentInfo>> storedExperimentsOf(
      final InjectorLike injector) {
    return new Provider<Collection<QuickExperimentInfo>>() {
      @Override
      public Collection<QuickExperimentInfo> get() {
        ViewerContext viewerContext =
            LoggedInUserSessionManager.getInstance(injector).getViewerContext();
        // With no viewer context or no user id the hash is null, and the rows stored without a
        // user are read instead.
        String userIdHash = viewerContext == null || viewerContext.getUserId() == null
            ? null
            : UIDHashingUtil.hash(viewerContext.getUserId());
        CustomContentSerialization serialization = new CustomContentSerialization();
        return new ReadExperimentsHandler(
            QuickExperimentDbSupplier.getInstance(injector),
            new SyncQuickExperimentMetaInfoResultHelper(serialization),
            serialization).readExperiments(userIdHash);
      }
    };
  }

  @Override
  public QuickExperimentInfo getExperimentInfo(String experimentName) {
    QuickExperimentInfo info = experiments.get(experimentName);
    // Never null: an unknown name gets a new not-in-experiment info on each call, and that info is
    // not stored.
    return info != null ? info : QuickExperimentInfo.notInExperiment(experimentName);
  }

  @Override
  public ImmutableSet<String> getExperimentNames() {
    // A copy, so later updates or clears do not change the returned set.
    return ImmutableSet.copyOf(experiments.keySet());
  }

  @Override
  public void updateExperiments(Collection<QuickExperimentInfo> updated) {
    // Merges rather than replaces: names absent from updated stay cached. Observers are told once
    // per call, even when updated is empty.
    for (QuickExperimentInfo info : updated) {
      experiments.put(info.getName(), info);
    }
    for (QuickExperimentMemoryCacheObserver observer : observers) {
      observer.onCacheUpdated();
    }
  }

  @Override
  public void clear() {
    // Entries are removed before observers are told, so an observer reading the cache in
    // onCacheCleared sees it empty.
    experiments.clear();
    for (QuickExperimentMemoryCacheObserver observer : observers) {
      observer.onCacheCleared();
    }
  }

  @Override
  public void registerObserver(QuickExperimentMemoryCacheObserver observer) {
    // Registering the same observer twice keeps one entry, so it is notified once per change.
    observers.addIfAbsent(observer);
  }

  @Override
  public void unregisterObserver(QuickExperimentMemoryCacheObserver observer) {
    observers.remove(observer);
  }

  /**
   * Fills the cache at init with the experiments stored for the current user.
   */
  @Override
  public QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer getInitializer() {
    // Each call makes a new initializer, and all of them share this cache and provider.
    return new QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer(this, storedExperiments);
  }
}
