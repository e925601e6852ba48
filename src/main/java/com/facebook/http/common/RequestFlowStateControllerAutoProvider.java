/*
 * Creates a new RequestFlowStateController on each call; it has no dependencies to look up.
 */
package com.facebook.http.common;

import com.facebook.inject.AbstractProvider;

public final class RequestFlowStateControllerAutoProvider
    extends AbstractProvider<RequestFlowStateController> {
  @Override
  public RequestFlowStateController get() {
    return new RequestFlowStateController();
  }
}
