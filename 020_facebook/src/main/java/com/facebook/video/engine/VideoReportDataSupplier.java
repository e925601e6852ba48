/*
 * Supplies extra text for error reports: the debug string of the video player manager, or "none"
 * when no manager is available. The manager is held lazily, so it is only obtained when a report
 * actually asks for data. The shared instance is built once through getInstance, in the same
 * scoped way as the other singletons here.
 */
package com.facebook.video.engine;

import com.facebook.common.errorreporting.FbCustomReportDataSupplier;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VideoReportDataSupplier implements FbCustomReportDataSupplier {
  private static VideoReportDataSupplier instance;

  private static VideoReportDataSupplier createInstance(InjectorLike injector) {
    // Passing a Lazy handle rather than the manager defers creating the player manager until
    // getCustomData runs.
    return new VideoReportDataSupplier(injector.getLazy(VideoPlayerManager.class));
  }

  private Lazy<VideoPlayerManager> playerManagerLazy;

  @Inject
  public VideoReportDataSupplier(Lazy<VideoPlayerManager> playerManagerLazy) {
    this.playerManagerLazy = playerManagerLazy;
  }

  public String getCustomData(Throwable exception) {
    // get() is called once for the null check and again for the string. A null manager yields the
    // literal "none" rather than null.
    return this.playerManagerLazy.get() != null ? this.playerManagerLazy.get().getDebugString() : "none";
  }

  /**
   * Returns the existing instance, or null when none exists yet and the injector is null.
   * Otherwise it builds the instance inside the singleton scopes, which are exited in reverse
   * order.
   */
  public static VideoReportDataSupplier getInstance(@Nullable InjectorLike injector) {
    synchronized (VideoReportDataSupplier.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack enterScope = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(enterScope);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return instance;
    }
  }
}
