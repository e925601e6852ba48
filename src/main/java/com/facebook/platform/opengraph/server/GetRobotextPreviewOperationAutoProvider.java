/*
 * Builds a new GetRobotextPreviewOperation on each call, wiring it directly with this provider's
 * SingleMethodRunner provider and GetRobotextPreviewMethod instance rather than through
 * getInstance.
 */
package com.facebook.platform.opengraph.server;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;

public final class GetRobotextPreviewOperationAutoProvider extends AbstractProvider<GetRobotextPreviewOperation> {
  @Override
  public GetRobotextPreviewOperation get() {
    return create();
  }

  public GetRobotextPreviewOperation create() {
    return new GetRobotextPreviewOperation(getProvider(SingleMethodRunner.class), getInstance(GetRobotextPreviewMethod.class));
  }
}
