/*
 * Decides whether a user is a Messenger user and whether their account is a plain user account.
 * The isOnline overloads ask the presence manager first. They fall back to the cached User's
 * isMessengerUser or isMessengerOnly flags only when presence has no state for the user or its
 * Messenger state is UNSET. isPlainUser reads only the data cache. getInstance builds a new helper
 * on every call.
 */
package com.facebook.orca.users;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.cache.DataCache;
import com.facebook.pages.app.mqtt.PagesManagerPresenceManager;
import com.facebook.presence.PresenceManager;
import com.facebook.presence.PresenceState;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;

import javax.inject.Inject;

public class MessengerUserCheckHelper {
  private final PresenceManager presenceManager;
  private final com.facebook.orca.cache.DataCache dataCache;
  
  private static MessengerUserCheckHelper create(InjectorLike injector) {
    return new MessengerUserCheckHelper((PresenceManager) PagesManagerPresenceManager.getInstance(injector), DataCache.getInstance(injector));
  }

  
  @Inject
  public MessengerUserCheckHelper(PresenceManager presenceManager,
      com.facebook.orca.cache.DataCache dataCache) {
    this.presenceManager = presenceManager;
    this.dataCache = dataCache;
  }

  public static MessengerUserCheckHelper getInstance(InjectorLike injector) {
    return create(injector);
  }

  /**
   * A set presence value wins, so TRUE or FALSE is returned even if the cached user says
   * otherwise. A user unknown to both presence and the cache gives false.
   */
  public final boolean isOnline(UserKey userKey) {
    PresenceState presenceState = presenceManager.getPresenceState(userKey);
    TriState triPresence = presenceState != null ? presenceState.getMessengerUserState() : TriState.UNSET;
    
    if (triPresence.isSet()) {
      return triPresence.asBoolean();
    }
    
    // Presence does not know; fall back to the cached user.
    User user = dataCache.getUser(userKey);
    return user != null && (user.isMessengerUser() || user.isMessengerOnly());
  }

  /**
   * An unknown user counts as plain. No cached User, a null account type, or exactly "user" all
   * return true, and any other type string returns false.
   */
  public final boolean isPlainUser(UserKey userKey) {
    User user = dataCache.getUser(userKey);
    if (user == null) {
      return true;
    }
    String type = user.getAccountType();
    return type == null ||
        "user".equals(type);
  }

  /**
   * Same check as {@link #isOnline(UserKey)}, for a user already at hand.
   */
  public final boolean isOnline(User user) {
    // Follows the same rule as the key overload, but the caller's User replaces the cache lookup,
    // so user must not be null.
    PresenceState presenceState = presenceManager.getPresenceState(user.getUserKey());
    TriState triPresence = presenceState != null ? presenceState.getMessengerUserState() : TriState.UNSET;
    return triPresence.isSet() ? triPresence.asBoolean() : (user.isMessengerUser() || user.isMessengerOnly());
  }
}
