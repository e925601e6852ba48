/*
 * Provides the executor for subtitle processing, built by VideoSubtitleCacheModule from a
 * background work logger. get() builds one through this provider on every call. getExecutor builds
 * it once with the application injector inside singleton scope and returns that same executor on
 * later calls.
 */
package com.facebook.video.subtitles.cache;

import com.facebook.common.executors.BackgroundWorkLogger;
import com.facebook.common.executors.BaseBackgroundWorkLogger;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nullable;

public final class ListeningExecutorService_VideoSubtitleProcessingExecutorMethodAutoProvider extends AbstractProvider<ListeningExecutorService> {
  @Override
  public final ListeningExecutorService get() {
    return createExecutor();
  }

  private ListeningExecutorService createExecutor() {
    return VideoSubtitleCacheModule.getVideoSubtitleProcessingExecutor((BackgroundWorkLogger) BaseBackgroundWorkLogger.getInstance(this));
  }

  private static ListeningExecutorService createExecutor(InjectorLike injector) {
    return VideoSubtitleCacheModule.getVideoSubtitleProcessingExecutor((BackgroundWorkLogger) BaseBackgroundWorkLogger.getInstance(injector));
  }

  private static volatile ListeningExecutorService instance;
  public static ListeningExecutorService getExecutor(@Nullable final InjectorLike initInjector) {
    // Checked again under the class lock, so concurrent first calls create one executor; a null
    // injector before creation leaves the result null.
    if(instance == null) {
      synchronized(ListeningExecutorService_VideoSubtitleProcessingExecutorMethodAutoProvider.class) {
        if (instance == null && initInjector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          final byte init = scopeSet.enterSingletonScope();

          try {
            final InjectorThreadStack scopedThreadStack = initInjector.getInstance(SingletonScope.class).enterScope();

            try {
              final InjectorLike injector = initInjector.getApplicationInjector();
              instance = createExecutor(injector);
            }
            finally {
              // Exited in finally blocks in reverse order of entry, so a failure in createExecutor
              // still restores the thread's scope state.
              SingletonScope.exitScope(scopedThreadStack);
            }
          }
          finally {
            scopeSet.exitScope(init);
          }
        }
      }
    }
    return instance;
  }

}
