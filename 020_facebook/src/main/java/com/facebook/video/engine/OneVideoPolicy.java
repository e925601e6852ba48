/*
 * Process-wide singleton that tracks which registered video is currently playing. register
 * attaches a OneVideoEventsHandler to the video's event bus for starting and pausing events, and
 * those handlers then read and update currentVideo under lock. getInstance creates the single
 * instance lazily, under the class lock and inside singleton scope.
 */
package com.facebook.video.engine;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.video.api.Video;
import com.facebook.video.api.VideoEvents$PausingEvent;
import com.facebook.video.api.VideoEvents$StartingEvent;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OneVideoPolicy {
  private static OneVideoPolicy INSTANCE;
  /**
   * Guards currentVideo; held by register and by the handlers' starting and pausing callbacks.
   */
  Object lock = new Object();
  /**
   * The video last reported as starting and not paused since, or null when there is none.
   */
  Video<?> currentVideo = null;

  private static OneVideoPolicy createInstance(InjectorLike injector) {
    return new OneVideoPolicy();
  }

  public static OneVideoPolicy getInstance(@Nullable InjectorLike injector) {
    synchronized (OneVideoPolicy.class) {
      if (INSTANCE == null && injector != null) {
        // Save the current scope state and restore it once this injection is done.
        ScopeSet injectionScope = ScopeSet.get();
        byte scopeSetId = injectionScope.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            INSTANCE = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          injectionScope.exitScope(scopeSetId);
        }
      }
    }
    return INSTANCE;
  }

  @Inject
  public OneVideoPolicy() {
  }

  /**
   * Each call adds a fresh handler, so registering the same video twice puts two handlers on its
   * bus.
   */
  public void register(Video<?> video) {
    synchronized (lock) {
      OneVideoPolicy$OneVideoEventsHandler handler = new OneVideoPolicy$OneVideoEventsHandler(this, video);
      video.getEventBus().register(VideoEvents$StartingEvent.class, handler);
      video.getEventBus().register(VideoEvents$PausingEvent.class, handler);
    }
  }
}
