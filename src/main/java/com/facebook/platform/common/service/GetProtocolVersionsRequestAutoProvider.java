/*
 * Builds a new GetProtocolVersionsRequest on each provide or create call; getInstance reads
 * PlatformConfig through this provider.
 */
package com.facebook.platform.common.service;

import com.facebook.inject.AbstractProvider;

public final class GetProtocolVersionsRequestAutoProvider
    extends AbstractProvider<GetProtocolVersionsRequest> {
  @Override
  public Object provide() {
    return create();
  }

  public GetProtocolVersionsRequest create() {
    return GetProtocolVersionsRequest.getInstance(this);
  }
}
