/*
 * Builds a new GetProtocolVersionsServiceHandler on each call; it holds this provider's Provider
 * of GetProtocolVersionsRequest and asks it once for each request it answers.
 */
package com.facebook.platform.common.service;

import com.facebook.inject.AbstractProvider;

public final class GetProtocolVersionsServiceHandlerAutoProvider
    extends AbstractProvider<GetProtocolVersionsServiceHandler> {
  @Override
  public Object provide() {
    return create();
  }

  public GetProtocolVersionsServiceHandler create() {
    return GetProtocolVersionsServiceHandler.getInstance(this);
  }
}
