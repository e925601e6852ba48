package com.facebook.ssl.socket;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;

/**
 * Checks, after the handshake, that the certificate an SSL socket's peer showed is for the host
 * the socket was opened to.
 */
@Singleton
public class SSLVerifier {
  private final HostnameVerifier hostnameVerifier;

  @Inject
  public SSLVerifier() {
    this(HttpsURLConnection.getDefaultHostnameVerifier());
  }

  public SSLVerifier(HostnameVerifier hostnameVerifier) {
    this.hostnameVerifier = hostnameVerifier;
  }

  /**
   * Runs the handshake if it has not run yet, then throws if the peer is not host.
   */
  public void verify(SSLSocket socket, String host) throws SSLException {
    try {
      socket.startHandshake();
    } catch (SSLException e) {
      throw e;
    } catch (java.io.IOException e) {
      throw new SSLException("handshake with " + host + " failed", e);
    }
    if (!hostnameVerifier.verify(host, socket.getSession())) {
      throw new SSLException("certificate is not for " + host);
    }
  }
}
