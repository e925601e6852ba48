package com.facebook.timeline;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells the rest of the app what the viewer changed on their timeline, so screens that show it
 * (the feed's composer, bookmarks) refresh.
 */
@Singleton
public class TimelineActivityBroadcaster {
  public static final String ACTION_PROFILE_PIC_UPDATED =
      "com.facebook.timeline.ACTION_PROFILE_PIC_UPDATED";

  private static TimelineActivityBroadcaster sInstance;

  private final FbBroadcastManager broadcastManager;

  @Inject
  public TimelineActivityBroadcaster(FbBroadcastManager broadcastManager) {
    this.broadcastManager = broadcastManager;
  }

  /** The one instance; null while none was built and the injector is null. */
  @Nullable
  public static TimelineActivityBroadcaster getInstance(@Nullable InjectorLike injector) {
    synchronized (TimelineActivityBroadcaster.class) {
      if (sInstance == null && injector != null) {
        sInstance = new TimelineActivityBroadcaster(LocalFbBroadcastManager.getInstance(injector));
      }
      return sInstance;
    }
  }

  public void sendProfilePicUpdated() {
    broadcastManager.sendBroadcast(ACTION_PROFILE_PIC_UPDATED);
  }
}
