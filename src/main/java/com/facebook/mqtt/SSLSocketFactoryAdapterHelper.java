package com.facebook.mqtt;

import com.facebook.ssl.SSLSocketFactoryHelper;
import com.facebook.ssl.socket.SSLVerifier;

import java.util.concurrent.ExecutorService;

/**
 * What the MQTT client needs to open its secure sockets: the SSL socket factory helper, the
 * verifier of the server's certificate and the executor that work off the calling thread runs on.
 */
public class SSLSocketFactoryAdapterHelper {
  private final ExecutorService executorService;
  private final SSLSocketFactoryHelper socketFactoryHelper;
  private final SSLVerifier sslVerifier;

  public SSLSocketFactoryAdapterHelper(
      ExecutorService executorService,
      SSLSocketFactoryHelper socketFactoryHelper,
      SSLVerifier sslVerifier) {
    this.executorService = executorService;
    this.socketFactoryHelper = socketFactoryHelper;
    this.sslVerifier = sslVerifier;
  }
}
