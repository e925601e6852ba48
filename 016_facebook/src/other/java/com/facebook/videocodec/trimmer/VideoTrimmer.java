/*
 * Runs video trims off the caller's thread and reports each result through a future. Each
 * trimAsync call starts a new thread that takes a fresh VideoTrimOperation from the provider, runs
 * it, and records timing through a lazily obtained work logger. getInstance builds one shared
 * VideoTrimmer inside the injector's singleton scope.
 */
package com.facebook.videocodec.trimmer;

import com.facebook.backgroundtasks.stats.DefaultThreadWorkLogger;
import com.facebook.common.executors.ThreadWorkLogger;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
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
  final Lazy<ThreadWorkLogger> workLogger;
  final Provider<VideoTrimOperation> operationProvider;

  @Inject
  public VideoTrimmer(
      Provider<VideoTrimOperation> operationProvider,
      Lazy<ThreadWorkLogger> workLogger) {
    this.operationProvider = operationProvider;
    this.workLogger = workLogger;
  }

  /**
   * The returned future completes with null on success, or with whatever was thrown, including
   * VideoTrimException. Calls are not queued, so concurrent calls run their trims in parallel on
   * separate threads.
   */
  public ListenableFuture<Void> trimAsync(final VideoTrimmerParams params) {
    final SettableFuture<Void> future = SettableFuture.create();
    new Thread(new Runnable() {
          @Override
          public void run() {
            ThreadWorkLogger.StatsCollector statsCollector =
                workLogger.get().createStatsCollector("VideoTrimmer", "start");
            // The logger may return no collector, so start and finish are each guarded.
            if (statsCollector != null) {
              statsCollector.start();
            }
            boolean succeeded = false;
            try {
              operationProvider.get().trim(params);
              future.set(null);
              // Set only after both the trim and future.set complete, so the stats record a
              // failure for any throw.
              succeeded = true;
            } catch (Throwable e) {
              future.setException(e);
            } finally {
              if (statsCollector != null) {
                statsCollector.finish(succeeded);
              }
            }
          }
        }, "Video Trimmer").start();

    return future;
  }

  private static VideoTrimmer instance;

  private static VideoTrimmer createInstance(InjectorLike injector) {
    return new VideoTrimmer(
        VideoTrimOperation.getProvider(injector),
        DefaultThreadWorkLogger.getLazy(injector));
  }

  /**
   * Creates the instance once under the class lock; a null injector before the first creation
   * makes this return null. The singleton scope set and the injector scope are entered, then
   * exited in reverse order in finally blocks, even if creation throws.
   */
  public static VideoTrimmer getInstance(@Nullable InjectorLike injector) {
    synchronized (VideoTrimmer.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte oldScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(oldScopes);
        }
      }
    }
    return instance;
  }
}
