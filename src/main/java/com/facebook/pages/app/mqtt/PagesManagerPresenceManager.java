package com.facebook.pages.app.mqtt;

import com.facebook.inject.InjectorLike;
import com.facebook.presence.PresenceManager;
import com.facebook.presence.PresenceState;
import com.facebook.user.model.LastActive;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The presence manager of the app. It keeps the users whose presence was asked for; presence
 * pushed for them over the MQTT connection is handed to {@link #onPresenceUpdate}.
 */
@Singleton
public class PagesManagerPresenceManager extends PresenceManager {
  private static PagesManagerPresenceManager instance;

  private final Set<UserKey> requestedUsers = Sets.newLinkedHashSet();

  @Inject
  public PagesManagerPresenceManager() {
  }

  public static synchronized PagesManagerPresenceManager getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new PagesManagerPresenceManager();
    }
    return instance;
  }

  @Override
  public synchronized void requestPresence(List<UserKey> userKeys) {
    requestedUsers.addAll(userKeys);
  }

  public synchronized ImmutableSet<UserKey> getRequestedUsers() {
    return ImmutableSet.copyOf(requestedUsers);
  }

  /**
   * A presence update received for a user.
   */
  public void onPresenceUpdate(
      UserKey userKey, PresenceState presenceState, @Nullable LastActive lastActive) {
    onPresenceReceived(userKey, presenceState, lastActive);
  }
}
