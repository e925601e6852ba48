package com.facebook.platform.common.service;

import android.os.Message;
import android.os.RemoteException;

/**
 * Answers one kind of request that another app sends to {@link PlatformService}. Modules add
 * handlers to the PlatformServiceHandler multibinding.
 */
public interface PlatformServiceHandler {
  /**
   * The {@link Message#what} of the requests this handler answers.
   */
  int getRequestMessageType();

  /**
   * Answers a request; the answer goes to the request's {@link Message#replyTo}.
   */
  void handleRequest(Message request) throws RemoteException;
}
