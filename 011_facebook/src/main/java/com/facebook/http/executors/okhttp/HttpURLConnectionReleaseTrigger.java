/*
 * Adapts an HttpURLConnection to Apache's release-trigger interface so that an abortable request
 * can be cancelled by disconnecting the connection, while a graceful release always throws.
 */
package com.facebook.http.executors.okhttp;

import com.google.common.base.Preconditions;

import java.net.HttpURLConnection;

import org.apache.http.conn.ConnectionReleaseTrigger;

public class HttpURLConnectionReleaseTrigger implements ConnectionReleaseTrigger {
  private HttpURLConnection connection;

  public HttpURLConnectionReleaseTrigger(HttpURLConnection connection) {
    // Rejects null up front, so abortConnection always has a connection to disconnect.
    this.connection = Preconditions.checkNotNull(connection);
  }

  @Override
  public void releaseConnection() {
    throw new UnsupportedOperationException(
        "Cannot perform a graceful 'soft' release of this connection");
  }

  @Override
  public void abortConnection() {
    connection.disconnect();
  }
}
