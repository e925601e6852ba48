/*
 * Counts background work per category while tracking is on: each task gets a stats collector whose
 * start and finish calls add one run, a failure if it did not finish, and the elapsed uptime to
 * that category's totals. getInstance and getLazy hand out one instance per process, and
 * setTrackingEnabled flips the flag every collector checks at finish. getStats turns the totals
 * into text.
 */
package com.facebook.backgroundtasks.stats;

import android.os.SystemClock;

import com.facebook.common.executors.ThreadWorkLogger;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProviderLazy;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The app's {@link ThreadWorkLogger}: while tracking is on, it adds up for each category (an
 * executor or thread label) how many tasks ran, how many failed and how long they took. Tracking
 * is off until switched on; listeners hear each switch.
 */
@Singleton
public class DefaultThreadWorkLogger implements ThreadWorkLogger {
  /**
   * Static, so the injector passed to getInstance has no effect and every caller shares this
   * instance.
   */
  private static DefaultThreadWorkLogger sInstance;

  /**
   * Volatile so collectors finishing on other threads see a switch without locking.
   */
  private volatile boolean mTrackingEnabled;
  /**
   * Copy-on-write, so notifying loops over a snapshot and a listener added meanwhile does not
   * disturb it; adding the same listener twice keeps one.
   */
  private final Set<OnTrackingChanged> mListeners = new CopyOnWriteArraySet<OnTrackingChanged>();
  private final Map<String, CategoryStats> mStats = new ConcurrentHashMap<String, CategoryStats>();

  @Inject
  public DefaultThreadWorkLogger() {
  }

  public static DefaultThreadWorkLogger getInstance(InjectorLike injector) {
    synchronized (DefaultThreadWorkLogger.class) {
      if (sInstance == null) {
        sInstance = new DefaultThreadWorkLogger();
      }
      return sInstance;
    }
  }

  public static Lazy<DefaultThreadWorkLogger> getLazy(final InjectorLike injector) {
    return ProviderLazy.of(new Provider<DefaultThreadWorkLogger>() {
      @Override
      public DefaultThreadWorkLogger get() {
        return getInstance(injector);
      }
    });
  }

  @Override
  public boolean isTrackingEnabled() {
    return mTrackingEnabled;
  }

  public void setTrackingEnabled(boolean enabled) {
    // Listeners hear only real changes; setting the current value again tells no one.
    if (mTrackingEnabled == enabled) {
      return;
    }
    mTrackingEnabled = enabled;
    for (OnTrackingChanged listener : mListeners) {
      listener.onTrackingChanged(enabled);
    }
  }

  @Override
  public void addTrackingListener(OnTrackingChanged listener) {
    mListeners.add(listener);
  }

  @Override
  public StatsCollector createStatsCollector(final String category, Object task) {
    return new StatsCollector() {
      private long mStartMs;

      @Override
      public void start() {
        mStartMs = SystemClock.uptimeMillis();
      }

      @Override
      public void finish(boolean finished) {
        // The flag is read at finish, so a task started before tracking was switched on still
        // counts if it is on now, and one finishing after it is off counts nothing.
        if (!mTrackingEnabled) {
          return;
        }
        CategoryStats stats = mStats.get(category);
        if (stats == null) {
          // Checked again under the lock so two first finishes of a new category share one stats
          // entry instead of one replacing the other's counts.
          synchronized (mStats) {
            stats = mStats.get(category);
            if (stats == null) {
              stats = new CategoryStats();
              mStats.put(category, stats);
            }
          }
        }
        stats.tasks.incrementAndGet();
        if (!finished) {
          stats.failures.incrementAndGet();
        }
        stats.totalMs.addAndGet(SystemClock.uptimeMillis() - mStartMs);
      }
    };
  }

  /**
   * For each category: tasks run, tasks failed and total ms, as "tasks/failed/ms".
   */
  public ImmutableMap<String, String> getStats() {
    ImmutableMap.Builder<String, String> result = ImmutableMap.builder();
    for (Map.Entry<String, CategoryStats> entry : mStats.entrySet()) {
      CategoryStats stats = entry.getValue();
      // Each counter is read on its own; for example 3 runs, 1 failure and 250 ms give 3/1/250.
      result.put(entry.getKey(),
          stats.tasks.get() + "/" + stats.failures.get() + "/" + stats.totalMs.get());
    }
    return result.build();
  }

  private static final class CategoryStats {
    final AtomicLong tasks = new AtomicLong();
    final AtomicLong failures = new AtomicLong();
    final AtomicLong totalMs = new AtomicLong();
  }
}
