/*
 * Collects decoded states by user key; getStates returns the live map itself.
 */
package com.facebook.rtcpresence;

import com.facebook.user.model.UserKey;

import java.util.HashMap;
import java.util.Map;

class RtcPresenceResult {
  private final Map<UserKey, RtcPresenceState> states = new HashMap();

  public final void putState(UserKey userKey, RtcPresenceState callState) {
    this.states.put(userKey, callState);
  }

  public final Map<UserKey, RtcPresenceState> getStates() {
    return this.states;
  }
}
