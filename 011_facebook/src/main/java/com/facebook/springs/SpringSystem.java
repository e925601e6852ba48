package com.facebook.springs;

import com.facebook.common.collect.ReentrantCallback;
import com.facebook.common.time.Clock;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.choreographer.ChoreographerWrapper;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

/**
 * {@link SpringSystem} is the main entry point to create and work Springs
 * against.
 */
public class SpringSystem {

  private final Map<String, Spring> springsById = new HashMap<String, Spring>();
  /**
   * Backed by a ConcurrentHashMap so advanceSprings can remove entries while iterating without a
   * ConcurrentModificationException.
   */
  private final Set<Spring> activeSprings = Sets.newSetFromMap(new ConcurrentHashMap<Spring, Boolean>());
  private final Clock clock;
  private final SpringSystemFrameCallbackWrapper frameCallback;
  /**
   * -1 means no previous frame. It is reset to -1 whenever the system goes idle.
   */
  private long lastFrameTime = -1;
  private final ChoreographerWrapper choreographer;
  private ReentrantCallback<SpringSystemListener> listeners = new ReentrantCallback<SpringSystemListener>();
  private boolean idle = true;

  @Inject
  public SpringSystem(
      Clock clock,
      ChoreographerWrapper choreographer,
      SpringSystemFrameCallbackWrapper frameCallback) {
    this.clock = clock;
    this.choreographer = choreographer;
    this.frameCallback = frameCallback;
    // Binds the callback to this system before any frame can be posted.
    frameCallback.setSpringSystem(this);
  }

  /**
   * A new spring system, with the clock and choreographer of the injector.
   */
  public static SpringSystem getInstance(InjectorLike injector) {
    return injector.getInstance(SpringSystem.class);
  }

  /**
   * Whether the {@link SpringSystem} currently has no active
   * spring that needs to be processed.
   */
  public boolean isIdle() {
    return idle;
  }

  /**
   * createSpring is a public convenience function that creates a Spring
   * and registers it with this {@link SpringSystem}.
   */
  public Spring createSpring() {
    Spring spring = new Spring(this);
    registerSpring(spring);
    return spring;
  }

  /**
   * Registers a Spring with this system by its id so it can be activated.
   * The id must not be registered yet.
   */
  @VisibleForTesting
  void registerSpring(Spring spring) {
    Preconditions.checkNotNull(spring);
    String id = spring.getId();
    // A duplicate id throws IllegalStateException and leaves the existing spring registered.
    Preconditions.checkState(!springsById.containsKey(id));
    springsById.put(id, spring);
  }

  /**
   * Removes a Spring from this system, both from the active and the
   * registered springs.
   */
  @Deprecated
  @VisibleForTesting
  public void removeSpring(Spring spring) {
    Preconditions.checkNotNull(spring);
    // Also removed from the active set so it stops advancing on later frames.
    activeSprings.remove(spring);
    springsById.remove(spring.getId());
  }

  /**
   * Both values are divided by 1000.0 before advance, e.g. t=2500 and timeDelta=16 become 2.5 and 0.016.
   * Springs that should no longer advance are dropped from the active set.
   */
  void advanceSprings(long t, long timeDelta) {
    for (Spring s : activeSprings) {
      if (s.systemShouldAdvance()) {
        s.advance(t / 1000.0, timeDelta / 1000.0);
      } else {
        activeSprings.remove(s);
      }
    }
  }

  void onFrame() {
    long currentTime = clock.now();
    if (lastFrameTime == -1) {
      // The first frame after idle always sees a delta of exactly 1, not the time spent idle.
      lastFrameTime = currentTime - 1;
    }
    long timeDelta = currentTime - lastFrameTime;
    lastFrameTime = currentTime;
    for (SpringSystemListener listener : listeners) {
      listener.onBeforeIntegrate(this);
    }
    advanceSprings(currentTime, timeDelta);
    // become idle once no spring is active any more
    synchronized (this) {
      if (activeSprings.size() == 0) {
        idle = true;
        lastFrameTime = -1;
      }
    }

    for (SpringSystemListener listener : listeners) {
      listener.onAfterIntegrate(this);
    }

    // Unsubscribe from the frame callback,
    // re-subscribe if not idle.
    choreographer.removeFrameCallback(frameCallback);
    if (!idle) {
      choreographer.postFrameCallback(frameCallback);
    }
  }

  /**
   * Setting the activated state for the spring with the given ID
   */
  @VisibleForTesting
  void activateSpring(String id) {
    // Only registered springs can be activated. An unknown id throws NullPointerException with
    // this message.
    Spring spring = springsById.get(id);
    Preconditions.checkNotNull(spring, "Tried to activate Spring with id "
        + id + " not registered to SpringSystem.");
    synchronized (this) {
      activeSprings.add(spring);
      // The callback is posted only on the idle-to-active transition, so several activations
      // before the next frame do not post duplicates.
      if (isIdle()) {
        idle = false;
        choreographer.postFrameCallback(frameCallback);
      }
    }
  }
}
