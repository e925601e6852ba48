package com.facebook.feed.renderer;

import com.facebook.feed.util.event.DataSetEvents;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.inject.InjectorLike;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds back feed data set updates while a feed animation plays (a like popping, a row
 * collapsing), so that rebinding the rows does not cut it short: an update asked for meanwhile is
 * sent once the last running animation ends.
 */
@Singleton
public class DataSetUpdatedAnimationManager {
  private static DataSetUpdatedAnimationManager instance;

  private final FeedEventBus eventBus;
  private final Set<String> runningAnimations = new HashSet<String>();
  private boolean updatePending;

  @Inject
  public DataSetUpdatedAnimationManager(FeedEventBus eventBus) {
    this.eventBus = eventBus;
  }

  public static DataSetUpdatedAnimationManager getInstance(InjectorLike injector) {
    synchronized (DataSetUpdatedAnimationManager.class) {
      if (instance == null) {
        instance = new DataSetUpdatedAnimationManager(FeedEventBus.getInstance(injector));
      }
      return instance;
    }
  }

  /**
   * The key of an animation of one kind on one object, e.g. ("page_like", page id).
   */
  public static String buildAnimationKey(String kind, String objectId) {
    return kind + ":" + objectId;
  }

  public synchronized void onAnimationStarted(String animationKey) {
    runningAnimations.add(animationKey);
  }

  public void onAnimationEnded(String animationKey) {
    boolean sendUpdate;
    synchronized (this) {
      runningAnimations.remove(animationKey);
      sendUpdate = updatePending && runningAnimations.isEmpty();
      if (sendUpdate) {
        updatePending = false;
      }
    }
    if (sendUpdate) {
      eventBus.post(new DataSetEvents.DataSetUpdatedEvent());
    }
  }

  /**
   * Tells the feed its data changed: at once, or when the running animations have ended.
   */
  public void notifyDataSetUpdated() {
    synchronized (this) {
      if (!runningAnimations.isEmpty()) {
        updatePending = true;
        return;
      }
    }
    eventBus.post(new DataSetEvents.DataSetUpdatedEvent());
  }
}
