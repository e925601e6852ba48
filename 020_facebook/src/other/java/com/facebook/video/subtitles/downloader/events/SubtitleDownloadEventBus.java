/*
 * Holds the single event bus for subtitle download events, typed to its subscriber and event
 * classes; all publishing and subscribing behaviour comes from FbEventBus. getInstance lazily
 * creates it under the class lock, entering the singleton scopes in the same order as
 * SubtitleAdapterFactory does.
 */
package com.facebook.video.subtitles.downloader.events;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SubtitleDownloadEventBus extends FbEventBus<SubtitleDownloadEventSubscriber, SubtitleDownloadEvent> {
  private static SubtitleDownloadEventBus instance;

  @Inject
  public SubtitleDownloadEventBus() {
  }

  public static SubtitleDownloadEventBus getInstance(@Nullable InjectorLike injector) {
    synchronized (SubtitleDownloadEventBus.class) {
      // A null injector before first creation yields null; afterwards the injector is ignored and
      // the cached bus is returned.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  private static SubtitleDownloadEventBus createInstance(InjectorLike injector) {
    return new SubtitleDownloadEventBus();
  }
}
