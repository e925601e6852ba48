package com.facebook.quickinvite.protocol.service;

import com.facebook.fbservice.service.OperationType;

/**
 * The operations of the quick invite queue.
 */
public final class QuickInviteOperationTypes {
  /**
   * Invites a person to a product (SendInviteMethod$Params under "sendInviteMethodParams").
   */
  public static final OperationType SEND_INVITE = new OperationType("send_invite");

  private QuickInviteOperationTypes() {
  }
}
