package com.facebook.presence;

import com.facebook.common.util.TriState;

/**
 * What is known of one user's presence: availability, whether they are on mobile, whether they
 * can be reached by push, and whether they use Messenger.
 */
public class PresenceState {
  public static final PresenceState DEFAULT =
      new PresenceState(Availability.NONE, false, false, TriState.UNSET);

  private final Availability availability;
  private final boolean mobile;
  private final boolean pushable;
  private final TriState messengerUserState;

  public PresenceState(
      Availability availability,
      boolean mobile,
      boolean pushable,
      TriState messengerUserState) {
    this.availability = availability;
    this.mobile = mobile;
    this.pushable = pushable;
    this.messengerUserState = messengerUserState;
  }

  public Availability getAvailability() {
    return availability;
  }

  public boolean isMobile() {
    return mobile;
  }

  public boolean isPushable() {
    return pushable;
  }

  public TriState getMessengerUserState() {
    return messengerUserState;
  }
}
