/*
 * Service handler for the quick invite queue. It accepts only SEND_INVITE, reads the
 * SendInviteMethod$Params parcelable from the operation bundle, runs SendInviteMethod through the
 * single-method runner, and wraps the method's Boolean result in a success.
 */
package com.facebook.quickinvite.protocol.service;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.quickinvite.protocol.methods.SendInviteMethod;
import com.facebook.quickinvite.protocol.methods.SendInviteMethod$Params;

import javax.inject.Inject;

/**
 * Runs the quick invite queue's operation: sending an invite through SendInviteMethod.
 */
public class QuickInviteServiceHandler implements BlueServiceHandler {
  private final SingleMethodRunner singleMethodRunner;
  private final SendInviteMethod sendInviteMethod;

  /**
   * Static factory used outside constructor injection; it builds a new handler from a runner and
   * method looked up in the given injector.
   */
  public static QuickInviteServiceHandler getInstance(InjectorLike injector) {
    return new QuickInviteServiceHandler(
        SingleMethodRunnerImpl.getInstance(injector), SendInviteMethod.getInstance(injector));
  }

  @Inject
  public QuickInviteServiceHandler(
      SingleMethodRunner singleMethodRunner, SendInviteMethod sendInviteMethod) {
    this.singleMethodRunner = singleMethodRunner;
    this.sendInviteMethod = sendInviteMethod;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    if (QuickInviteOperationTypes.SEND_INVITE.equals(params.getType())) {
      // The key must match the one the caller stored the params under in the operation bundle.
      SendInviteMethod$Params inviteParams =
          params.getBundle().getParcelable("sendInviteMethodParams");
      // Exceptions from the runner are not caught, so they leave handleOperation as exceptions
      // rather than becoming a failure result.
      return OperationResult.forSuccess(singleMethodRunner.run(sendInviteMethod, inviteParams));
    }
    // Any other operation type means the operation was routed to the wrong queue, so it throws.
    throw new IllegalArgumentException("Unknown operation type: " + params.getType());
  }
}
