package com.facebook.ssl.openssl;

import java.lang.reflect.Method;
import java.net.Socket;

/**
 * Turns on session tickets and the server name (SNI) of a socket of the platform's OpenSSL
 * implementation, whose setters for them are not part of the public SSLSocket API.
 */
public class TicketEnabledOpenSSLSocketFactoryHelper {
  private static final String USE_SESSION_TICKETS = "setUseSessionTickets";
  private static final String SET_HOSTNAME = "setHostname";

  /**
   * Whether sockets of this class have the setters that enableSessionTickets calls.
   */
  public static boolean hasRequiredMethods(Class<?> socketClass) {
    try {
      socketClass.getMethod(USE_SESSION_TICKETS, boolean.class);
      socketClass.getMethod(SET_HOSTNAME, String.class);
      return true;
    } catch (NoSuchMethodException e) {
      return false;
    }
  }

  /**
   * Lets the socket resume sessions by ticket and tells the server which host it is for.
   */
  public void enableSessionTickets(Socket socket, String host)
      throws UnsupportedOpenSSLVersionException {
    try {
      Method useSessionTickets = socket.getClass().getMethod(USE_SESSION_TICKETS, boolean.class);
      Method setHostname = socket.getClass().getMethod(SET_HOSTNAME, String.class);
      useSessionTickets.invoke(socket, true);
      setHostname.invoke(socket, host);
    } catch (NoSuchMethodException e) {
      throw new UnsupportedOpenSSLVersionException(
          socket.getClass().getName() + " can't use session tickets", e);
    } catch (ReflectiveOperationException e) {
      throw new UnsupportedOpenSSLVersionException("can't enable session tickets", e);
    }
  }
}
