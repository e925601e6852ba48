package com.facebook.quickinvite.protocol.methods;

/**
 * The product a person is invited to.
 */
public enum SendInviteMethod$Params$InvitationProduct {
  MESSENGER
}
