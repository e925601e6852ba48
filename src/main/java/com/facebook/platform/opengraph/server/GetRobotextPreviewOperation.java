/*
 * A platform operation that asks the server how an Open Graph action would read, without
 * publishing it. The method runner provider and the method go to SimplePlatformOperation together
 * with this operation's type. The overridden hooks read the action from the operation bundle and
 * hand back the server's sentence as a success. It shares its params with
 * PublishOpenGraphActionOperation, so one bundle can be previewed first and then published.
 */
package com.facebook.platform.opengraph.server;

import android.os.Bundle;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.InjectorLike;
import com.facebook.platform.common.server.SimplePlatformOperation;
import com.facebook.platform.opengraph.model.OpenGraphActionRobotext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Runs GetRobotextPreviewMethod for the action in the bundle; the result is its OpenGraphActionRobotext.
 */
public class GetRobotextPreviewOperation extends SimplePlatformOperation<PublishOpenGraphActionMethod$Params, OpenGraphActionRobotext> {
  /**
   * This type is distinct from the publish operation's type, so the two operations stay apart even
   * though they read the same params.
   */
  public static final OperationType OPERATION_TYPE = new OperationType("platform_get_robotext_preview");

  public static GetRobotextPreviewOperation getInstance(InjectorLike injector) {
    return new GetRobotextPreviewOperation(
        injector.getProvider(SingleMethodRunner.class), injector.getInstance(GetRobotextPreviewMethod.class));
  }

  @Inject
  public GetRobotextPreviewOperation(Provider<SingleMethodRunner> methodRunner, GetRobotextPreviewMethod method) {
    super(OPERATION_TYPE, methodRunner, method);
  }

  @Override
  protected PublishOpenGraphActionMethod$Params parseParams(Bundle params) {
    // Bundle.getString gives null for a missing key; only a missing app_id is handled, by leaving
    // that parameter out of the request.
    return PublishOpenGraphActionMethod$Params.fromBundle(params);
  }

  @Override
  protected OperationResult buildOperationResult(OpenGraphActionRobotext result) {
    // The robotext inside may be null when the answer has no "robotext" field.
    return OperationResult.forSuccess(result);
  }
}
