package com.facebook.rtcpresence;

/**
 * Told when a presence fetch made through {@link RtcPresenceHandler} is done; the new state is
 * read back with {@link RtcPresenceHandler#getPresenceState}.
 */
public interface RtcPresenceListener {
  void onPresenceUpdated();

  void onPresenceFetchFailed();
}
