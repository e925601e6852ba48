package com.facebook.platform.common.service;

import android.os.Message;
import android.os.RemoteException;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Tells a calling app which platform protocol versions this app answers to.
 */
public class GetProtocolVersionsServiceHandler implements PlatformServiceHandler {
  private final Provider<GetProtocolVersionsRequest> requestProvider;

  public static GetProtocolVersionsServiceHandler getInstance(InjectorLike injector) {
    return new GetProtocolVersionsServiceHandler(
        injector.getProvider(GetProtocolVersionsRequest.class));
  }

  @Inject
  public GetProtocolVersionsServiceHandler(Provider<GetProtocolVersionsRequest> requestProvider) {
    this.requestProvider = requestProvider;
  }

  @Override
  public int getRequestMessageType() {
    return GetProtocolVersionsRequest.MESSAGE_GET_PROTOCOL_VERSIONS_REQUEST;
  }

  /**
   * A request without a replyTo has nobody to answer, so it is dropped.
   */
  @Override
  public void handleRequest(Message request) throws RemoteException {
    if (request.replyTo == null) {
      return;
    }
    request.replyTo.send(requestProvider.get().createReply());
  }
}
