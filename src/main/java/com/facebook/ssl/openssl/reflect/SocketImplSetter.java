package com.facebook.ssl.openssl.reflect;

import com.facebook.ssl.openssl.UnsupportedOpenSSLVersionException;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketImpl;
import java.net.UnknownHostException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sets the peer address and port of a socket's implementation. A socket layered over another
 * one reports no peer of its own, and the SSL session cache keys resumable sessions by the
 * peer's host and port, so the layered socket is given the peer of the socket underneath.
 */
@Singleton
public class SocketImplSetter {
  private final Field implField;
  private final Field addressField;
  private final Field portField;

  @Inject
  public SocketImplSetter() {
    Field impl = null;
    Field address = null;
    Field port = null;
    try {
      impl = accessible(Socket.class.getDeclaredField("impl"));
      address = accessible(SocketImpl.class.getDeclaredField("address"));
      port = accessible(SocketImpl.class.getDeclaredField("port"));
    } catch (Exception e) {
      // NoSuchFieldException, or a platform that refuses access: isAvailable() says false.
      impl = null;
    }
    this.implField = impl;
    this.addressField = address;
    this.portField = port;
  }

  private static Field accessible(Field field) {
    field.setAccessible(true);
    return field;
  }

  public boolean isAvailable() {
    return implField != null;
  }

  /**
   * Gives the implementation of socket the peer address (its bytes and host name) and port.
   */
  public void setSocketImpl(Socket socket, byte[] address, String host, int port)
      throws UnsupportedOpenSSLVersionException {
    if (!isAvailable()) {
      throw new UnsupportedOpenSSLVersionException("socket implementation fields not found");
    }
    try {
      Object impl = implField.get(socket);
      if (impl == null) {
        throw new UnsupportedOpenSSLVersionException("socket has no implementation");
      }
      addressField.set(impl, InetAddress.getByAddress(host, address));
      portField.setInt(impl, port);
    } catch (IllegalAccessException e) {
      throw new UnsupportedOpenSSLVersionException("can't set the socket implementation", e);
    } catch (UnknownHostException e) {
      throw new UnsupportedOpenSSLVersionException("bad address for " + host, e);
    } catch (RuntimeException e) {
      throw new UnsupportedOpenSSLVersionException("can't set the socket implementation", e);
    }
  }
}
