/*
 * Lazily builds one shared bus for download events, inside the injector's singleton scope, the
 * first time a non-null injector is passed; later calls return that same bus.
 */
package com.facebook.downloader.event;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Where the download manager tells of the downloads it runs.
 */
@Singleton
public class DownloadEventBus extends FbEventBus<DownloadEventSubscriber, DownloadEvent> {

  /**
   * Null until getInstance is first called with a non-null injector; guarded by the class lock.
   */
  private static DownloadEventBus instance;

  /**
   * Returns null if no injector has been given yet; once the bus exists, the injector argument is
   * ignored.
   */
  public static DownloadEventBus getInstance(@Nullable InjectorLike injector) {
    synchronized (DownloadEventBus.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Saved so the thread's previous scope is restored even if building throws.
        byte previousScope = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = new DownloadEventBus();
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  @Inject
  public DownloadEventBus() {
  }
}
