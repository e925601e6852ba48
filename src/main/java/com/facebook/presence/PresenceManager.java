package com.facebook.presence;

import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.mqtt.PagesManagerPresenceManager;
import com.facebook.user.model.LastActive;
import com.facebook.user.model.UserKey;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Knows the presence of other users: their {@link PresenceState} and when they were last active.
 * Listeners hear of every change, or of the changes of one user. Where the updates come from is
 * up to the implementation; it reports them through {@link #onPresenceReceived}.
 */
public abstract class PresenceManager {

  /**
   * Hears of a user's presence changing.
   */
  public abstract static class OnContactPresenceStateChangedListener {
    public abstract void onContactPresenceStateChanged(UserKey userKey, PresenceState presenceState);
  }

  private final Map<UserKey, PresenceState> presenceStates = Maps.newHashMap();
  private final Map<UserKey, LastActive> lastActives = Maps.newHashMap();
  private final Set<OnContactPresenceStateChangedListener> listeners = Sets.newLinkedHashSet();
  private final SetMultimap<UserKey, OnContactPresenceStateChangedListener> userListeners =
      HashMultimap.create();

  /**
   * The app's presence manager is the pages manager one.
   */
  public static PresenceManager getInstance(InjectorLike injector) {
    return PagesManagerPresenceManager.getInstance(injector);
  }

  /**
   * A user with nothing known has {@link PresenceState#DEFAULT}.
   */
  public synchronized PresenceState getPresenceState(UserKey userKey) {
    PresenceState state = presenceStates.get(userKey);
    return state != null ? state : PresenceState.DEFAULT;
  }

  @Nullable
  public synchronized LastActive getLastActive(UserKey userKey) {
    return lastActives.get(userKey);
  }

  public synchronized void addListener(OnContactPresenceStateChangedListener listener) {
    listeners.add(listener);
  }

  public synchronized void removeListener(OnContactPresenceStateChangedListener listener) {
    listeners.remove(listener);
  }

  public synchronized void addListener(
      UserKey userKey, OnContactPresenceStateChangedListener listener) {
    userListeners.put(userKey, listener);
  }

  public synchronized void removeListener(
      UserKey userKey, OnContactPresenceStateChangedListener listener) {
    userListeners.remove(userKey, listener);
  }

  /**
   * Asks for the presence of these users; what is learnt comes through
   * {@link #onPresenceReceived}.
   */
  public abstract void requestPresence(List<UserKey> userKeys);

  /**
   * Stores a user's presence and, when it changed, tells the listeners of everyone and of that
   * user. A null last active keeps the one known.
   */
  protected void onPresenceReceived(
      UserKey userKey, PresenceState presenceState, @Nullable LastActive lastActive) {
    List<OnContactPresenceStateChangedListener> toNotify;
    synchronized (this) {
      if (lastActive != null) {
        lastActives.put(userKey, lastActive);
      }
      PresenceState old = presenceStates.put(userKey, presenceState);
      if (presenceState.equals(old)) {
        return;
      }
      toNotify = Lists.newArrayList(listeners);
      toNotify.addAll(userListeners.get(userKey));
    }
    for (OnContactPresenceStateChangedListener listener : toNotify) {
      listener.onContactPresenceStateChanged(userKey, presenceState);
    }
  }

}
