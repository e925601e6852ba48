/*
 * Makes a new GetRobotextPreviewMethod on every get or create call; the method has no
 * dependencies, so nothing is read from the injector.
 */
package com.facebook.platform.opengraph.server;

import com.facebook.inject.AbstractProvider;

public final class GetRobotextPreviewMethodAutoProvider extends AbstractProvider<GetRobotextPreviewMethod> {
  @Override
  public GetRobotextPreviewMethod get() {
    return create();
  }

  public GetRobotextPreviewMethod create() {
    return new GetRobotextPreviewMethod();
  }
}
