/*
 * Keeps a weak set of trimmables, filled by register and emptied by unregister, and listens to the
 * application's component callbacks from construction on. Each trim-memory level or low-memory
 * call becomes a MemoryTrimType. trim passes that type to a snapshot of the set, so trimmables may
 * register or unregister while being trimmed. getInstance makes one manager lazily under a class
 * lock.
 */
package com.facebook.common.memory;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Asks the registered {@link MemoryTrimmable}s to trim when the system runs low on memory or the
 * app goes to the background. Registrations are weak: a trimmable that is no longer used drops
 * out by itself.
 */
@Singleton
public class MemoryManager implements MemoryTrimmableRegistry {
  private static final Class<?> TAG = MemoryManager.class;
  private static MemoryManager sInstance;

  /**
   * WeakHashMap keys use the trimmable's equals and hashCode, so registering one twice keeps one
   * entry; the map is not thread-safe, hence every access locks this set.
   */
  private final Set<MemoryTrimmable> mTrimmables =
      Collections.newSetFromMap(new WeakHashMap<MemoryTrimmable, Boolean>());

  @Inject
  public MemoryManager(Context context) {
    // The callback goes on the application context, not the given one, and nothing here ever
    // unregisters it, so every manager created stays subscribed.
    context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks2() {
      @Override
      public void onTrimMemory(int level) {
        // Checks run from the highest level down because the constants grow with urgency. For
        // example, TRIM_MEMORY_MODERATE (60) is below COMPLETE (80) but at least UI_HIDDEN (20),
        // so it becomes OnAppBackgrounded. RUNNING_CRITICAL (15) falls to the foreground case, and
        // RUNNING_MODERATE (5) trims nothing.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
          trim(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground);
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
          trim(MemoryTrimType.OnAppBackgrounded);
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
          trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
        }
      }

      @Override
      public void onLowMemory() {
        // onLowMemory is handled like a running-low level, which suggests dropping half of each
        // cache.
        trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
      }

      @Override
      public void onConfigurationChanged(Configuration newConfig) {
      }
    });
  }

  public static MemoryManager getInstance(InjectorLike injector) {
    synchronized (MemoryManager.class) {
      if (sInstance == null) {
        sInstance = new MemoryManager(injector.getApplicationInjector().getInstance(Context.class));
      }
      return sInstance;
    }
  }

  @Override
  public void register(MemoryTrimmable trimmable) {
    synchronized (mTrimmables) {
      mTrimmables.add(trimmable);
    }
  }

  public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
    register(trimmable);
  }

  @Override
  public void unregister(MemoryTrimmable trimmable) {
    synchronized (mTrimmables) {
      mTrimmables.remove(trimmable);
    }
  }

  /**
   * Asks every registered trimmable to trim for the given reason.
   */
  public void trim(MemoryTrimType trimType) {
    List<MemoryTrimmable> trimmables;
    synchronized (mTrimmables) {
      // The set is copied under the lock and trimmed outside it, so a slow or re-entrant trim
      // neither holds the lock nor changes the set being iterated.
      trimmables = new ArrayList<MemoryTrimmable>(mTrimmables);
    }
    BLog.debug(TAG, "Trimming %d holders: %s", trimmables.size(), trimType);
    for (MemoryTrimmable trimmable : trimmables) {
      trimmable.trim(trimType);
    }
  }
}
