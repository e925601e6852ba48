/*
 * A platform operation that publishes the user's Open Graph action. The method runner provider and
 * PublishOpenGraphActionMethod go to SimplePlatformOperation along with this operation's type. The
 * overridden hooks turn the operation bundle into the action's params and wrap the new action's id
 * as a success. Its bundle keys are the same as the preview operation's.
 */
package com.facebook.platform.opengraph.server;

import android.os.Bundle;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.InjectorLike;
import com.facebook.platform.common.server.SimplePlatformOperation;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Runs PublishOpenGraphActionMethod for the action in the bundle; the result is the published action's id.
 */
public class PublishOpenGraphActionOperation extends SimplePlatformOperation<PublishOpenGraphActionMethod$Params, String> {
  public static final OperationType OPERATION_TYPE = new OperationType("platform_publish_open_graph_action");

  public static PublishOpenGraphActionOperation getInstance(InjectorLike injector) {
    return new PublishOpenGraphActionOperation(
        injector.getProvider(SingleMethodRunner.class), injector.getInstance(PublishOpenGraphActionMethod.class));
  }

  @Inject
  public PublishOpenGraphActionOperation(Provider<SingleMethodRunner> methodRunner, PublishOpenGraphActionMethod method) {
    super(OPERATION_TYPE, methodRunner, method);
  }

  @Override
  protected PublishOpenGraphActionMethod$Params parseParams(Bundle params) {
    // Keys absent from the bundle come back null; only app_id may be missing without harm, since
    // the request then leaves it out.
    return PublishOpenGraphActionMethod$Params.fromBundle(params);
  }

  @Override
  protected OperationResult buildOperationResult(String result) {
    // The id is null when the server's answer has no "id" field.
    return OperationResult.forSuccess(result);
  }
}
