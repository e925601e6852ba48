/*
 * Builds a Socket over FakeSocketImpl and closes it at once, without connecting, to see whether
 * the platform lets a socket run on a custom implementation; an IOException or RuntimeException
 * thrown during this becomes a failed check rather than reaching the caller.
 */
package com.facebook.ssl.openssl.check;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImpl;

/**
 * Passes if the platform lets a socket be made over a socket implementation of the app's own
 * (one that connects nowhere), and closes it without error.
 */
public class CheckFakeSocketImpl implements OpenSSLEnvironmentCheck {
  @Override
  public boolean passes() {
    try {
      // The anonymous subclass is needed because Socket(SocketImpl) is a protected constructor;
      // since nothing is connected, none of the throwing methods below is reached.
      Socket socket = new Socket(new FakeSocketImpl()) {};
      socket.close();
      return true;
    } catch (IOException e) {
      return false;
    } catch (RuntimeException e) {
      // Runtime exceptions from the constructor or from close also count as a failed check instead
      // of escaping to the caller.
      return false;
    }
  }

  /**
   * A socket implementation that is never connected: every use but closing fails.
   */
  private static class FakeSocketImpl extends SocketImpl {
    /**
     * Nothing to allocate, because the check never opens a real connection.
     */
    @Override
    protected void create(boolean stream) {
    }

    @Override
    protected void connect(String host, int port) throws IOException {
      // All three connect overloads throw the same SocketException, so this implementation can
      // never reach a peer.
      throw new SocketException("fake socket");
    }

    @Override
    protected void connect(InetAddress address, int port) throws IOException {
      throw new SocketException("fake socket");
    }

    @Override
    protected void connect(SocketAddress address, int timeout) throws IOException {
      throw new SocketException("fake socket");
    }

    @Override
    protected void bind(InetAddress host, int port) throws IOException {
      throw new SocketException("fake socket");
    }

    @Override
    protected void listen(int backlog) throws IOException {
      throw new SocketException("fake socket");
    }

    @Override
    protected void accept(SocketImpl s) throws IOException {
      throw new SocketException("fake socket");
    }

    @Override
    protected InputStream getInputStream() throws IOException {
      throw new SocketException("fake socket");
    }

    @Override
    protected OutputStream getOutputStream() throws IOException {
      throw new SocketException("fake socket");
    }

    @Override
    protected int available() {
      // Reports no buffered bytes instead of throwing, since there is no stream.
      return 0;
    }

    /**
     * Left empty so that the close in passes() succeeds; throwing here would make the check fail.
     */
    @Override
    protected void close() {
    }

    @Override
    protected void sendUrgentData(int data) throws IOException {
      throw new SocketException("fake socket");
    }

    /**
     * Options are accepted and dropped, so setting an option on the socket does not fail.
     */
    @Override
    public void setOption(int optID, Object value) throws SocketException {
    }

    @Override
    public Object getOption(int optID) throws SocketException {
      // No options are stored, so every option reads as null.
      return null;
    }
  }
}
