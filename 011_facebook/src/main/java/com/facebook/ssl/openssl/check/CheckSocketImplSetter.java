package com.facebook.ssl.openssl.check;

import com.facebook.ssl.openssl.UnsupportedOpenSSLVersionException;
import com.facebook.ssl.openssl.reflect.SocketImplSetter;

import java.net.Socket;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A {@link OpenSSLEnvironmentCheck} that attempts to perform a call to the
 * {@link SocketImplSetter} to ensure that everything will function properly
 * with the {@link TicketEnabledOpenSSLSocketFactory}
 *
 */
@Singleton
public class CheckSocketImplSetter implements OpenSSLEnvironmentCheck {
  private final Socket probeSocket;
  private final byte[] addressBytes;
  private final String dummyHost;
  private final SocketImplSetter socketImplSetter;
  private final int port;

  private boolean attempted = false;
  private boolean succeeded = false;

  @Inject
  public CheckSocketImplSetter(SocketImplSetter setter) {
    this.probeSocket = new Socket();
    this.addressBytes = new byte[4];
    this.dummyHost = "dummy_host";
    this.port = 443;
    this.socketImplSetter = setter;
  }

  /**
   * Synchronized so the probe runs at most once across threads. isAvailable is asked on every
   * call, and false always wins.
   */
  @Override
  public synchronized boolean passes() {
    boolean result = socketImplSetter.isAvailable();
    // the probe call is only attempted once; later calls reuse its outcome
    if (result && !attempted) {
      try {
        socketImplSetter.setSocketImpl(probeSocket, addressBytes, dummyHost, port);
        succeeded = true;
      } catch (UnsupportedOpenSSLVersionException e) {
        return false;
      } finally {
        // Set even when the probe throws, so a probe that failed with any exception is never
        // retried and every later call returns false.
        attempted = true;
      }
    } else if (!result || !succeeded) {
      return false;
    }
    return true;
  }
}
