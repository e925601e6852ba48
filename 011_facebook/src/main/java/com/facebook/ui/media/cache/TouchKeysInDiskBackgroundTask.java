/*
 * Asks the media cache to touch either its pending keys or its keys on disk, choosing between them
 * afresh on each run from a provider. It runs at most once per 30 minutes and only while a viewer
 * context exists. It offers no next time while the app is in the background.
 */
package com.facebook.ui.media.cache;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.backgroundtasks.AbstractBackgroundTask;
import com.facebook.backgroundtasks.BackgroundResult;
import com.facebook.common.appstate.AppStateManager;
import com.facebook.common.time.Clock;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Provider;

public class TouchKeysInDiskBackgroundTask extends AbstractBackgroundTask {
  /**
   * 30 * 60 * 1000 = 1,800,000 ms, that is, 30 minutes.
   */
  private static final long TOUCH_FREQUENCY_MS = 30 * 60 * 1000;
  private final MediaCache mediaCache;
  private final AppStateManager appStateManager;
  private final Provider<ViewerContext> viewerContextProvider;
  private final Clock clock;
  private final Provider<Boolean> pendingKeysEnabledProvider;
  /**
   * Starts at 0, so the first shouldRun check passes on time once the clock reads at least
   * 1,800,000 ms.
   */
  private long lastRunTime = 0;

  public TouchKeysInDiskBackgroundTask(
      MediaCache mediaCache,
      AppStateManager appStateManager,
      Provider<ViewerContext> viewerContextProvider,
      Clock clock,
      Provider<Boolean> pendingKeysEnabledProvider) {
    super("MEDIACACHE_TOUCH_PENDING_KEYS");
    this.mediaCache = mediaCache;
    this.appStateManager = appStateManager;
    this.viewerContextProvider = viewerContextProvider;
    this.clock = clock;
    this.pendingKeysEnabledProvider = pendingKeysEnabledProvider;
  }

  @Override
  public boolean shouldRun() {
    return (clock.now() - lastRunTime >= TOUCH_FREQUENCY_MS) &&
           viewerContextProvider.get() != null;
  }

  @Override
  public ListenableFuture<BackgroundResult> execute() {
    // Recorded before the touch call, so the 30-minute wait starts even if that call throws.
    lastRunTime = clock.now();
    if (pendingKeysEnabledProvider.get()) {
      mediaCache.touchPendingKeys();
    } else {
      mediaCache.touchKeysInDisk();
    }
    return Futures.immediateFuture(new BackgroundResult(true));
  }

  @Override
  public long getNextRunTime() {
    if (!appStateManager.isAppInForeground() || viewerContextProvider.get() == null) {
      // Returns -1 instead of a time when the app is in the background or no viewer is present.
      return -1L;
    } else {
      return clock.now() + TOUCH_FREQUENCY_MS;
    }
  }
}
