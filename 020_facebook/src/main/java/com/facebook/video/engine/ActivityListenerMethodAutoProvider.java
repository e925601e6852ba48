/*
 * Supplies the activity listener by passing the VideoPlayerManager obtained from the injector to
 * VideoEngineModule.getActivityListener. Nothing is cached here, so each get or getInstance call
 * repeats that lookup.
 */
package com.facebook.video.engine;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class ActivityListenerMethodAutoProvider extends AbstractProvider<VideoPlayerManager$ActivityListener> {
  @Override
  public VideoPlayerManager$ActivityListener get() {
    return provideInstance();
  }

  private static VideoPlayerManager$ActivityListener createInstance(InjectorLike injector) {
    return VideoEngineModule.getActivityListener(VideoPlayerManager.getInstance(injector));
  }

  public VideoPlayerManager$ActivityListener provideInstance() {
    // Uses this provider itself as the injector for the manager lookup.
    return VideoEngineModule.getActivityListener(VideoPlayerManager.getInstance(this));
  }

  public static VideoPlayerManager$ActivityListener getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
