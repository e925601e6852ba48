package com.facebook.ssl.openssl;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.ssl.openssl.reflect.SSLParametersGetter;
import com.facebook.ssl.openssl.reflect.SSLSessionTimeoutSetter;
import com.facebook.ssl.openssl.reflect.SocketImplSetter;
import com.facebook.ssl.socket.SSLVerifier;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * An HTTP client socket factory that makes SSL sockets able to resume their sessions: the
 * client sessions of the wrapped factory stay resumable for sessionTimeout seconds, each socket
 * sends session tickets and the server name, and a socket layered over a plain one is given that
 * one's peer (the session cache keys sessions by it). Each socket's peer is verified after the
 * handshake.
 */
public class TicketEnabledOpenSSLSocketFactory implements LayeredSocketFactory {
  private static final String ERROR_CATEGORY = "TicketEnabledOpenSSLSocketFactory";

  private final SSLSocketFactory delegate;
  private final SSLVerifier sslVerifier;
  private final SocketImplSetter socketImplSetter;
  private final TicketEnabledOpenSSLSocketFactoryHelper helper;
  private final FbErrorReporter errorReporter;

  public TicketEnabledOpenSSLSocketFactory(
      SSLSocketFactory delegate,
      SSLVerifier sslVerifier,
      SSLParametersGetter parametersGetter,
      SSLSessionTimeoutSetter sessionTimeoutSetter,
      SocketImplSetter socketImplSetter,
      TicketEnabledOpenSSLSocketFactoryHelper helper,
      int sessionTimeout,
      FbErrorReporter errorReporter) throws UnsupportedOpenSSLVersionException {
    this.delegate = delegate;
    this.sslVerifier = sslVerifier;
    this.socketImplSetter = socketImplSetter;
    this.helper = helper;
    this.errorReporter = errorReporter;
    sessionTimeoutSetter.setSessionTimeout(
        parametersGetter.getSSLParameters(delegate), sessionTimeout);
  }

  @Override
  public Socket createSocket() throws IOException {
    return new Socket();
  }

  @Override
  public Socket connectSocket(
      Socket sock,
      String host,
      int port,
      InetAddress localAddress,
      int localPort,
      HttpParams params) throws IOException {
    Socket plain = sock != null ? sock : createSocket();
    if (localAddress != null || localPort > 0) {
      plain.bind(new InetSocketAddress(localAddress, Math.max(localPort, 0)));
    }
    plain.connect(
        new InetSocketAddress(host, port), HttpConnectionParams.getConnectionTimeout(params));
    plain.setSoTimeout(HttpConnectionParams.getSoTimeout(params));
    return createSocket(plain, host, port, true);
  }

  @Override
  public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
      throws IOException {
    SSLSocket sslSocket = (SSLSocket) delegate.createSocket(socket, host, port, autoClose);
    try {
      helper.enableSessionTickets(sslSocket, host);
      InetAddress peer = socket.getInetAddress();
      if (peer != null) {
        socketImplSetter.setSocketImpl(sslSocket, peer.getAddress(), host, port);
      }
    } catch (UnsupportedOpenSSLVersionException e) {
      // The socket still works, only without resumed sessions.
      errorReporter.softReport(ERROR_CATEGORY, "can't enable session reuse for " + host, e);
    }
    boolean verified = false;
    try {
      sslVerifier.verify(sslSocket, host);
      verified = true;
    } finally {
      if (!verified) {
        closeQuietly(sslSocket);
      }
    }
    return sslSocket;
  }

  private static void closeQuietly(Socket socket) {
    try {
      socket.close();
    } catch (IOException ignored) {
      // The verification failure is the error that matters here.
    }
  }

  @Override
  public boolean isSecure(Socket sock) {
    return sock instanceof SSLSocket && !sock.isClosed();
  }
}
