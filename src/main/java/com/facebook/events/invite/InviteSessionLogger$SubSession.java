package com.facebook.events.invite;

/**
 * One open sub-session of {@link InviteSessionLogger}: when it started and the invitees added and
 * removed in it so far.
 */
final class InviteSessionLogger$SubSession {
  final long startTime;
  int inviteesAdded;
  int inviteesRemoved;

  InviteSessionLogger$SubSession(long startTime) {
    this.startTime = startTime;
  }
}
