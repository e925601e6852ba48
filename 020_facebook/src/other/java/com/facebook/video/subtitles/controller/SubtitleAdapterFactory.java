/*
 * Process-wide factory for subtitle adapters, created lazily once from an injector. getInstance
 * builds the singleton inside both the global singleton scope and the injector's SingletonScope so
 * its dependencies resolve as singletons. createSubtitleAdapter then gives each caller a new
 * CustomSubtitleAdapter, all sharing one handler thread factory.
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
  private static SubtitleAdapterFactory instance;
  private final FbHandlerThreadFactory handlerThreadFactory;

  @Inject
  public SubtitleAdapterFactory(FbHandlerThreadFactory threadFactory) {
    this.handlerThreadFactory = threadFactory;
  }

  public static SubtitleAdapterFactory getInstance(@Nullable InjectorLike injector) {
    // The class lock makes the null check and the creation atomic, so concurrent callers get one
    // instance.
    synchronized (SubtitleAdapterFactory.class) {
      // With no instance yet and a null injector, nothing is built and null is returned; once
      // built, the injector argument is ignored.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            // Scopes are left in reverse order of entry, in finally blocks so a failing creation
            // still restores them.
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  public SubtitleAdapter createSubtitleAdapter(
      Context context,
      @Nullable MediaPlayer mediaPlayer,
      ExecutorService executorService) {
    return new CustomSubtitleAdapter(context, executorService, this.handlerThreadFactory);
  }

  private static SubtitleAdapterFactory createInstance(InjectorLike injector) {
    return new SubtitleAdapterFactory(FbHandlerThreadFactory.getInstance(injector));
  }
}
