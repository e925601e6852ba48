package com.facebook.abtest.qe.cache;

import com.facebook.abtest.qe.data.QuickExperimentInfo;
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

  private static QuickExperimentMemoryCacheImpl sInstance;
  private static InjectorLike sInstanceInjector;

  private final Map<String, QuickExperimentInfo> experiments =
      new ConcurrentHashMap<String, QuickExperimentInfo>();
  private final CopyOnWriteArrayList<QuickExperimentMemoryCacheObserver> observers =
      new CopyOnWriteArrayList<QuickExperimentMemoryCacheObserver>();

  @Inject
  public QuickExperimentMemoryCacheImpl() {
  }

  /**
   * One cache per application injector.
   */
  public static QuickExperimentMemoryCacheImpl getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (QuickExperimentMemoryCacheImpl.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new QuickExperimentMemoryCacheImpl();
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Override
  public QuickExperimentInfo getExperimentInfo(String experimentName) {
    QuickExperimentInfo info = experiments.get(experimentName);
    return info != null ? info : QuickExperimentInfo.notInExperiment(experimentName);
  }

  @Override
  public ImmutableSet<String> getExperimentNames() {
    return ImmutableSet.copyOf(experiments.keySet());
  }

  @Override
  public void updateExperiments(Collection<QuickExperimentInfo> updated) {
    for (QuickExperimentInfo info : updated) {
      experiments.put(info.getName(), info);
    }
    for (QuickExperimentMemoryCacheObserver observer : observers) {
      observer.onCacheUpdated();
    }
  }

  @Override
  public void clear() {
    experiments.clear();
    for (QuickExperimentMemoryCacheObserver observer : observers) {
      observer.onCacheCleared();
    }
  }

  @Override
  public void registerObserver(QuickExperimentMemoryCacheObserver observer) {
    observers.addIfAbsent(observer);
  }

  @Override
  public void unregisterObserver(QuickExperimentMemoryCacheObserver observer) {
    observers.remove(observer);
  }

  /**
   * Nothing is read back at init here; the experiments arrive through updateExperiments when
   * the experiment sync stores them.
   */
  @Override
  public QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer getInitializer() {
    return new QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer(
        this,
        new Provider<Collection<QuickExperimentInfo>>() {
          @Override
          public Collection<QuickExperimentInfo> get() {
            return ImmutableList.of();
          }
        });
  }
}
