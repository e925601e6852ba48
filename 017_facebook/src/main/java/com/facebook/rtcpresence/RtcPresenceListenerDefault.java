package com.facebook.rtcpresence;

/**
 * A default implementation of RtcPresenceListener (so callers can choose whether
 * they care to provide a handler for failed fetches).
 */
abstract public class RtcPresenceListenerDefault implements RtcPresenceListener {
  /**
   * Failures are ignored by default; subclasses override only to react to them.
   */
  @Override
  public void onPresenceFetchFailed() {
  }
}
