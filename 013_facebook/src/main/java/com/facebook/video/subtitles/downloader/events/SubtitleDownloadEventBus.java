/*
 * Event bus that carries subtitle download events to their subscribers, kept as one lazily built
 * instance. getInstance creates it once, under the class lock, with singleton scope entered around
 * creation and the previous scope restored afterwards.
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
public class SubtitleDownloadEventBus
    extends FbEventBus<SubtitleDownloadEventSubscriber, SubtitleDownloadEvent> {

  private static SubtitleDownloadEventBus instance;

  /**
   * The injector goes unused because the bus needs no dependencies.
   */
  private static SubtitleDownloadEventBus create(InjectorLike injector) {
    return new SubtitleDownloadEventBus();
  }

  @Inject
  public SubtitleDownloadEventBus() {
  }

  /**
   * Returns null if no instance exists yet and the injector is null; after creation, the injector
   * is never consulted.
   */
  public static SubtitleDownloadEventBus getInstance(@Nullable InjectorLike injector) {
    synchronized (SubtitleDownloadEventBus.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Saved so the finally block can restore it even when creation throws.
        byte scopeSetMagic = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack singletonScopeStack = singletonScope.enterScope();
          try {
            instance = create(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(singletonScopeStack);
          }
        } finally {
          scopeSet.exitScope(scopeSetMagic);
        }
      }
    }
    return instance;
  }
}
