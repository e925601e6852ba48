/*
 * Tracks which views have an open interaction in a weakly keyed set and tells listeners only when
 * the set goes from empty to non-empty or back. Start and end calls update the set under the
 * instance lock, decide there whether the state flipped, and notify after leaving the lock.
 * getInstance hands out one shared instance and ignores its injector.
 */
package com.facebook.common.userinteraction;

import android.view.View;

import com.facebook.inject.InjectorLike;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * {@link UserInteractionController} of the app: the user interacts while any view's interaction
 * is open. Listeners hear when that changes, on the thread that reported it.
 */
@Singleton
public class DefaultUserInteractionController implements UserInteractionController {
  private static DefaultUserInteractionController sInstance;

  /**
   * Weak keys let a view that is collected without an end call drop out of the set. Listeners are
   * not told when such a drop empties it.
   */
  @GuardedBy("this")
  private final Set<View> mInteractingViews =
      Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

  private final Set<UserInteractionListener> mListeners =
      new CopyOnWriteArraySet<UserInteractionListener>();

  @Inject
  public DefaultUserInteractionController() {
  }

  public static DefaultUserInteractionController getInstance(InjectorLike injector) {
    synchronized (DefaultUserInteractionController.class) {
      if (sInstance == null) {
        sInstance = new DefaultUserInteractionController();
      }
      return sInstance;
    }
  }

  @Override
  public synchronized boolean isUserInteracting() {
    return !mInteractingViews.isEmpty();
  }

  @Override
  public void addListener(UserInteractionListener listener) {
    mListeners.add(listener);
  }

  @Override
  public void removeListener(UserInteractionListener listener) {
    mListeners.remove(listener);
  }

  @Override
  public void onInteractionStarted(View view) {
    boolean changed;
    synchronized (this) {
      changed = mInteractingViews.isEmpty();
      mInteractingViews.add(view);
    }
    if (changed) {
      notifyListeners(true);
    }
  }

  @Override
  public void onInteractionEnded(View view) {
    boolean changed;
    synchronized (this) {
      // An end for a view that was never started, or a second end for the same view, removes
      // nothing and notifies no one. Likewise, with two views open and one ending, the set stays
      // non-empty and no listener is called.
      changed = mInteractingViews.remove(view) && mInteractingViews.isEmpty();
    }
    if (changed) {
      notifyListeners(false);
    }
  }

  private void notifyListeners(boolean interacting) {
    for (UserInteractionListener listener : mListeners) {
      listener.onUserInteractionChanged(interacting);
    }
  }
}
