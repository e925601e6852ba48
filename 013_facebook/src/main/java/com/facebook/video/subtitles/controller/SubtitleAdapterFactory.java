/*
 * Lazily builds one process-wide factory from an injector and hands out subtitle adapters.
 * getInstance creates the shared instance on the first call that passes a non-null injector, while
 * singleton scope is entered. createAdapter then builds a CustomSubtitleAdapter wired with the
 * handler thread factory captured at construction.
 */
package com.facebook.video.subtitles.controller;

import android.content.Context;
import android.media.MediaPlayer;

import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.video.subtitles.controller.compat.CustomSubtitleAdapter;

import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SubtitleAdapterFactory {

  /**
   * Written and read only while holding the class lock in getInstance.
   */
  private static SubtitleAdapterFactory instance;

  private final FbHandlerThreadFactory handlerThreadFactory;

  private static SubtitleAdapterFactory create(InjectorLike injector) {
    return new SubtitleAdapterFactory(FbHandlerThreadFactory.getInstance(injector));
  }

  @Inject
  public SubtitleAdapterFactory(FbHandlerThreadFactory handlerThreadFactory) {
    this.handlerThreadFactory = handlerThreadFactory;
  }

  /**
   * A null injector before any instance exists yields null; once the instance is set, any injector
   * passed later is ignored.
   */
  public static SubtitleAdapterFactory getInstance(@Nullable InjectorLike injector) {
    synchronized (SubtitleAdapterFactory.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The scope saved here is restored in the outer finally, so it is put back even if
        // creation throws.
        byte scopeSetMagic = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          // The stack returned by enterScope must be passed back to exitScope, which the inner
          // finally guarantees.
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

  public SubtitleAdapter createAdapter(
      Context context,
      @Nullable MediaPlayer mediaPlayer,
      ExecutorService subtitlesFormatService) {
    // Each call builds a new adapter from the caller's context and format service plus the shared
    // handler thread factory.
    return new CustomSubtitleAdapter(context, subtitlesFormatService, handlerThreadFactory);
  }

}
