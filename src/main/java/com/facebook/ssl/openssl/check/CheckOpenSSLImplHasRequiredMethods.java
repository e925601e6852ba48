package com.facebook.ssl.openssl.check;

import com.facebook.ssl.openssl.TicketEnabledOpenSSLSocketFactoryHelper;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;

/**
 * Passes if the sockets of the default SSL socket factory have the setters for session tickets
 * and the server name.
 */
public class CheckOpenSSLImplHasRequiredMethods implements OpenSSLEnvironmentCheck {
  @Override
  public boolean passes() {
    Socket socket = null;
    try {
      socket = HttpsURLConnection.getDefaultSSLSocketFactory().createSocket();
      return TicketEnabledOpenSSLSocketFactoryHelper.hasRequiredMethods(socket.getClass());
    } catch (IOException e) {
      return false;
    } catch (RuntimeException e) {
      return false;
    } finally {
      if (socket != null) {
        try {
          socket.close();
        } catch (IOException e) {
          // Never connected; nothing to release.
        }
      }
    }
  }
}
