package com.facebook.orca.users;

import com.facebook.presence.PresenceState;

/**
 * Hears the presence of a canonical thread's other user change.
 */
public abstract class CanonicalThreadPresenceHelper$Listener {
  public abstract void onPresenceStateChanged(PresenceState state);
}
