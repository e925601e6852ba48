/*
 * Runs each video trim on its own newly created thread and reports the outcome through a future.
 * Each run takes a fresh VideoTrimOperation from the provider, so concurrent trims never share an
 * operation. The single VideoTrimmer is created lazily under the class lock, and getInstance
 * returns null until it is first called with a non-null injector.
 */
package com.facebook.videocodec.trimmer;

import com.facebook.common.executors.BackgroundWorkLogger;
import com.facebook.common.executors.BaseBackgroundWorkLogger;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class VideoTrimmer {
  private static VideoTrimmer instance;
  final Provider<VideoTrimOperation> operationProvider;
  final BackgroundWorkLogger backgroundWorkLogger;

  /**
   * The provider comes from VideoTrimOperation.getProvider, so it is unscoped and builds a new
   * operation on every get.
   */
  private static VideoTrimmer createInstance(InjectorLike injectorLike) {
    return new VideoTrimmer(VideoTrimOperation.getProvider(injectorLike), (BackgroundWorkLogger) BaseBackgroundWorkLogger.getInstance(injectorLike));
  }

  @Inject
  public VideoTrimmer(Provider<VideoTrimOperation> operationProvider, BackgroundWorkLogger backgroundWorkLogger) {
    this.operationProvider = operationProvider;
    this.backgroundWorkLogger = backgroundWorkLogger;
  }

  public static VideoTrimmer getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (VideoTrimmer.class) {
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte scopeState = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injectorLike.getApplicationInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(scopeState);
        }
      }
    }
    return instance;
  }

  /**
   * Returns at once, without waiting for the trim. The future completes with null on success, or
   * with whatever was thrown, including a VideoTrimException or a failure to build the operation.
   */
  public ListenableFuture<Void> trim(final VideoTrimmerParams videoTrimmerParams) {
    final SettableFuture<Void> future = SettableFuture.create();
    new Thread(new Runnable() {
      @Override
      public void run() {
        // The stats collector may be null, so each use is guarded. Its timing spans the whole
        // trim, and finish receives whether the trim succeeded.
        BackgroundWorkLogger.StatsCollector statsCollectorStart = backgroundWorkLogger.createStatsCollector("VideoTrimmer", "start");
        if (statsCollectorStart != null) {
          statsCollectorStart.start();
        }
        boolean success = false;
        try {
          // Getting the operation inside the try means construction failures also reach the future
          // instead of killing the thread silently.
          operationProvider.get().trim(videoTrimmerParams);
          future.set(null);
          success = true;
        } catch (Throwable throwable) {
          future.setException(throwable);
        } finally {
          if (statsCollectorStart != null) {
            statsCollectorStart.finish(success);
          }
        }
      }
    }, "Video Trimmer").start();
    return future;
  }
}
