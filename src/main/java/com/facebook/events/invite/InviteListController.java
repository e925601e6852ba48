package com.facebook.events.invite;

/**
 * Holds which invitees are chosen, so every list of the picker shows the same checked state.
 */
public interface InviteListController {
  boolean isSelected(EventInviteeToken token);
}
