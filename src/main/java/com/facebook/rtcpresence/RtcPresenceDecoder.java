package com.facebook.rtcpresence;

import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;

import javax.inject.Inject;

/**
 * Turns one user's node of the presence response into a {@link RtcPresenceState}, stamped with
 * the clock {@link RtcPresenceHandler} checks freshness against.
 */
public class RtcPresenceDecoder {
  private final MonotonicClock clock;

  public static RtcPresenceDecoder getInstance(InjectorLike injector) {
    return new RtcPresenceDecoder(RealtimeSinceBootClockMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public RtcPresenceDecoder(MonotonicClock clock) {
    this.clock = clock;
  }

  /**
   * Reads the user's voip_info: is_callable and, when present, reason. A user without voip_info
   * cannot be called.
   */
  public RtcPresenceState decode(JsonNode userNode) {
    JsonNode voipInfo = userNode == null ? null : userNode.get("voip_info");
    boolean callable = voipInfo != null && voipInfo.path("is_callable").asBoolean(false);
    String reason = voipInfo != null && voipInfo.hasNonNull("reason")
        ? voipInfo.get("reason").asText()
        : null;
    return new RtcPresenceState(callable, null, reason, clock.now());
  }
}
