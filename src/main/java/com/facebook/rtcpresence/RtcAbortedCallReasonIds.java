package com.facebook.rtcpresence;

/**
 * Why no call can be placed to a user, as carried by {@link RtcPresenceState#getReason()}.
 */
public class RtcAbortedCallReasonIds {
  public static final String VOIP_DISABLED = "voip_disabled";
  public static final String WIFI_ONLY_NOT_CONNECTED = "wifi_only_not_connected";
  public static final String NO_PRESENCE_STATE = "no_presence_state";
}
