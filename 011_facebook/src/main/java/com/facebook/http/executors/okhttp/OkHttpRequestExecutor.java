/*
 * Runs Apache HttpClient-style requests over OkHttp's HttpURLConnection and turns the result back
 * into an Apache HttpResponse, feeding byte counts and connection details into each request's
 * HttpFlowStatistics. perform wraps execute. execute opens a connection through the configured
 * proxy, copies headers and timeouts, sets the body streaming mode, connects, counts the request
 * header size, attaches an abort trigger, writes the body and parses the status, headers and body.
 * A stream refused by a SPDY peer is retried once when the body can be replayed. The weak set of
 * connections already seen is the executor's shared mutable state, and it decides whether a
 * response counts as using a new connection.
 */
package com.facebook.http.executors.okhttp;

import com.facebook.common.collect.CollectionsCompat;
import com.facebook.common.util.TriState;
import com.facebook.http.annotations.UserAgentString;
import com.facebook.http.config.NetworkConfig;
import com.facebook.http.config.SocketConfig;
import com.facebook.http.engine.HttpRequestExecutor;
import com.facebook.http.engine.ReportingInputStream;
import com.facebook.http.engine.ReportingOutputStream;
import com.facebook.http.observer.HttpFlowStatistics;
import com.facebook.inject.Lazy;
import com.google.common.base.Preconditions;
import com.squareup.okhttp.Connection;
import com.squareup.okhttp.internal.Platform;
import com.squareup.okhttp.internal.http.HttpEngine;
import com.squareup.okhttp.internal.http.HttpURLConnectionImpl;
import com.squareup.okhttp.internal.http.HttpsURLConnectionImpl;
import com.squareup.okhttp.internal.http.RawHeaders;
import com.squareup.okhttp.internal.spdy.ErrorCode;
import com.squareup.okhttp.internal.spdy.SpdyStreamException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.zip.GZIPInputStream;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.AbortableHttpRequest;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HttpContext;

@Singleton
public class OkHttpRequestExecutor implements HttpRequestExecutor {
  /**
   * Synchronized and weakly keyed: add returns true only for a Connection not yet recorded, and
   * entries drop out once nothing else references the connection, so the set does not keep dead
   * connections alive.
   */
  private final Set<Connection> connections =
      Collections.synchronizedSet(CollectionsCompat.newSetFromMap(new WeakHashMap<Connection, Boolean>()));
  private final Lazy<OkHttpClientWrapper> clientWrapper;
  private final String userAgent;
  private final NetworkConfig networkConfig;
  private final SocketConfig socketConfig;

  @Inject
  public OkHttpRequestExecutor(
      Lazy<OkHttpClientWrapper> clientWrapper,
      @UserAgentString String userAgent,
      NetworkConfig networkConfig,
      SocketConfig socketConfig) {
    this.clientWrapper = clientWrapper;
    this.userAgent = userAgent;
    this.networkConfig = networkConfig;
    this.socketConfig = socketConfig;
  }

  @Override
  public void reset() {}

  @Override
  public String getName() {
    return "OkHttp";
  }

  @Override
  public HttpResponse perform(HttpUriRequest request, HttpContext context, HttpFlowStatistics flow)
      throws IOException {
    try {
      return execute(request, flow);
    } catch (SpdyStreamException e) {
      SpdyStreamException connectException = null;
      // Retries only on REFUSED_STREAM, where the peer did not process the stream, and only when
      // any body can be written again; a second SpdyStreamException is kept so its message can be
      // merged into the thrown error.
      if (e.errorCode == ErrorCode.REFUSED_STREAM && isRepeatable(request)) {
        try {
          flow.markRetry();
          return execute(request, flow);
        } catch (SpdyStreamException ex) {
          connectException = ex;
        }
      }
      // Reached when no retry was allowed or the retry also failed; the caller gets one
      // IOException whose message reads "first, second" or "first, null".
      throw combineExceptions(e, connectException);
    } finally {
      // Runs after success, failure and retry alike, so each perform call marks the flow finished
      // exactly once.
      flow.markFinished();
    }
  }

  private HttpResponse execute(HttpUriRequest request, HttpFlowStatistics flow) throws IOException {
    try {
      HttpEntity entity = null;
      URL url = new URL(request.getURI().toString());
      OkHttpClientWrapper client = clientWrapper.get();
      // The proxy is reapplied on every request, so a change in NetworkConfig reaches the next
      // connection.
      client.setProxy(getProxy());
      HttpURLConnection connection = client.open(url);
      // Headers and the streaming mode must be set before connect(), because HttpURLConnection
      // refuses request properties once it is connected.
      setRequestHeaders(connection, request);
      if (request instanceof HttpEntityEnclosingRequest) {
        entity = setRequestBody(connection, request);
      }
      connection.connect();
      // Counted after connect(), from the header set held by OkHttp's engine rather than from the
      // Apache request.
      recordRequestHeaderBytes(request, connection, flow);
      // Attached before the body is written, so an abort can disconnect a long upload while it is
      // still running.
      attachReleaseTrigger(connection, request);
      if (entity != null) {
        // The output stream is wrapped so that every byte the entity writes is counted into
        // flow.requestBodyBytes.
        entity
            .writeTo(new ReportingOutputStream(connection.getOutputStream(), flow.requestBodyBytes));
      }
      return parseResponse(connection, flow);
    } catch (Throwable throwable) {
      // Every failure, checked or not, propagates unwrapped, so perform can still catch
      // SpdyStreamException by its type.
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Only requests implementing AbortableHttpRequest get a trigger. If installing it throws
   * IOException, the connection is disconnected first so it does not stay open, and then the error
   * propagates.
   */
  private void attachReleaseTrigger(HttpURLConnection connection, HttpUriRequest request) {
    try {
      AbortableHttpRequest abortableRequest =
          request instanceof AbortableHttpRequest ? ((AbortableHttpRequest) request) : null;
      if (abortableRequest != null) {
        try {
          abortableRequest.setReleaseTrigger(new HttpURLConnectionReleaseTrigger(connection));
        } catch (IOException e) {
          connection.disconnect();
          throw e;
        }
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  private void setRequestHeaders(HttpURLConnection connection, HttpUriRequest request) {
    try {
      // Redirects are not followed; 3xx responses reach the caller as they are.
      connection.setInstanceFollowRedirects(false);
      connection.setRequestMethod(request.getMethod());
      // Stays true unless the request already carries an Accept-Encoding header, in any letter
      // case.
      boolean noGzip = true;
      for (Header header : request.getAllHeaders()) {
        connection.addRequestProperty(header.getName(), header.getValue());
        if ("Accept-Encoding".equalsIgnoreCase(header.getName())) {
          noGzip = false;
        }
      }
      // Added after the request's own headers, and addRequestProperty appends instead of replacing
      // any User-Agent the request already set.
      connection.addRequestProperty("User-Agent", userAgent);
      if (noGzip) {
        // parseResponse later unzips any response whose Content-Encoding is gzip.
        connection.addRequestProperty("Accept-Encoding", "gzip");
      }
      // A timeout of 0 in the request params falls back to SocketConfig; see getConnectTimeout.
      connection.setConnectTimeout(getConnectTimeout(request));
      connection.setReadTimeout(getReadTimeout(request));
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  @Nullable
  private HttpEntity setRequestBody(HttpURLConnection connection, HttpUriRequest request) {
    // The entity is returned, possibly null, so that execute can write it after connecting; a null
    // entity leaves the connection with no output or length set.
    HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
    if (entity != null) {
      connection.setDoOutput(true);
      addRequestHeader(entity.getContentType(), connection);
      addRequestHeader(entity.getContentEncoding(), connection);

      // A chunked entity or one of unknown (negative) length streams with chunk size 0, which
      // HttpURLConnection treats as "use the default chunk length".
      if (entity.isChunked() || entity.getContentLength() < 0) {
        connection.setChunkedStreamingMode(0);
      } else {
        // Bodies of up to 8192 bytes get only an explicit Content-Length and are buffered by the
        // connection; larger ones, for example 10000 bytes, use fixed-length streaming so they are
        // not held in memory.
        if (entity.getContentLength() <= 8192L) {
          connection.addRequestProperty(
              "Content-Length",
              Long.toString(entity.getContentLength()));
        } else {
          connection.setFixedLengthStreamingMode((int) entity.getContentLength());
        }
      }
    }
    return entity;
  }

  private void recordRequestHeaderBytes(
      HttpUriRequest request,
      HttpURLConnection connection,
      HttpFlowStatistics flow) {
    // Header size is estimated as the request line plus each "name: value" string. For example,
    // "GET /a HTTP/1.1" (15) plus "Host: x" (7) gives 22. Fields starting with ':' (SPDY
    // pseudo-headers) are skipped, and nothing is recorded when there is no OkHttp engine.
    HttpEngine engine = getEngine(connection);
    if (engine != null) {
      RawHeaders rawHeaders = engine.getRequestHeaders().getHeaders();
      long headerSize = request.getRequestLine().toString().length();
      for (int i = 0, size = rawHeaders.length(); i < size; i++) {
        String key = rawHeaders.getFieldName(i);
        String value = rawHeaders.getValue(i);
        if (!key.startsWith(":")) {
          headerSize += new BasicHeader(key, value).toString().length();
        }
      }
      flow.requestHeaderBytes.add(headerSize);
    }
  }

  private HttpResponse parseResponse(HttpURLConnection connection, HttpFlowStatistics flow) {
    try {
      int statusCode = connection.getResponseCode();
      String reasonPhrase = connection.getResponseMessage();
      // The status code comes from the connection, but the version is always reported as HTTP/1.1,
      // SPDY included.
      BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, statusCode, reasonPhrase);
      InputStream inputStream = getResponseStream(connection, statusCode);
      long headerSize = response.getStatusLine().toString().length();
      // Walks the header indexes until the first null key.
      for (int i = 0;; i++) {
        String headerKey = connection.getHeaderFieldKey(i);
        if (headerKey == null) {
          break;
        }
        String headerValue = connection.getHeaderField(i);
        // Filtered headers are left out of both the response and the header byte count.
        if (!isFilteredHeader(headerKey, headerValue)) {
          Header header = new BasicHeader(headerKey, headerValue);
          headerSize += header.toString().length();
          response.addHeader(header);
        }
      }
      flow.responseHeaderBytes.add(headerSize);
      if (inputStream != null) {
        // The counter wraps the raw stream before any gunzip, so responseBodyBytes counts bytes as
        // received, not decompressed bytes.
        inputStream = new ReportingInputStream(inputStream, flow.responseBodyBytes);
        long contentLength = connection.getContentLength();
        if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
          inputStream = gunzip(inputStream);
          // The decompressed size is not known in advance.
          contentLength = -1;
        }
        InputStreamEntity entity = new InputStreamEntity(inputStream, contentLength);
        entity.setContentType(response.getFirstHeader("Content-Type"));
        entity.setContentEncoding(response.getFirstHeader("Content-Encoding"));
        response.setEntity(entity);
      }
      // Runs after the body stream is set up, so the engine's connection is in place when its
      // details are read.
      recordConnectionInfo(connection, flow);
      return response;
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  private static boolean isFilteredHeader(String headerKey, String headerValue) {
    // Skips headers that start with the platform's prefix, and Warning headers
    return headerKey.startsWith(Platform.get().getPrefix())
        || headerKey.equalsIgnoreCase("Warning");
  }

  private void addRequestHeader(@Nullable Header header, HttpURLConnection connection) {
    if (header != null) {
      connection.addRequestProperty(header.getName(), header.getValue());
    }
  }

  /**
   * Sets the connection flag to YES for SPDY, NO for other OkHttp connections, and UNSET when
   * there is no engine or connection. In that last case newConnection keeps its initial true, so
   * the response also counts as a new connection.
   */
  private void recordConnectionInfo(HttpURLConnection connection, HttpFlowStatistics flow) {
    HttpEngine engine = getEngine(connection);

    boolean newConnection = true;
    if (engine != null && engine.getConnection() != null) {
      Connection c = engine.getConnection();
      // add returns false for a Connection seen before, which is how a reused pooled connection is
      // told apart from a new one.
      newConnection = connections.add(c);
      if (c.isSpdy()) {
        flow.setConnectionFlag(TriState.YES);
      } else {
        flow.setConnectionFlag(TriState.NO);
      }

      // The remote address is recorded only when the connection has a socket with a known address.
      InetAddress address = c.getSocket() != null ? c.getSocket().getInetAddress() : null;
      if (address != null) {
        flow.setRemoteAddress(address.getHostAddress());
      }
    } else {
      flow.setConnectionFlag(TriState.UNSET);
    }

    if (newConnection) {
      flow.markNewConnection();
    }
  }

  @Nullable
  private HttpEngine getEngine(HttpURLConnection connection) {
    if (connection instanceof HttpURLConnectionImpl) {
      return ((HttpURLConnectionImpl) connection).getHttpEngine();
    } else if (connection instanceof HttpsURLConnectionImpl) {
      return ((HttpsURLConnectionImpl) connection).getHttpEngine();
    } else {
      return null;
    }
  }

  @Nullable
  private InputStream getResponseStream(HttpURLConnection connection, int statusCode)
      throws IOException {
    // Statuses below 400 read the normal stream. Statuses of 400 and above read getErrorStream,
    // which can return null, for example when the error response has no body.
    return statusCode < 400
        ? connection.getInputStream()
        : connection.getErrorStream();
  }

  private int getConnectTimeout(HttpUriRequest request) {
    int requestTimeout = HttpConnectionParams.getConnectionTimeout(request.getParams());
    // 0 means "not set in the request", so the SocketConfig value is used: 0 becomes the config
    // value, while 5000 stays 5000.
    return requestTimeout == 0 ? socketConfig.getConnectTimeout() : requestTimeout;
  }

  private int getReadTimeout(HttpUriRequest request) {
    int requestTimeout = HttpConnectionParams.getSoTimeout(request.getParams());
    return requestTimeout == 0 ? socketConfig.getReadTimeout() : requestTimeout;
  }

  private Proxy getProxy() {
    // With no proxy in NetworkConfig the connection goes direct; otherwise it goes through an HTTP
    // proxy at that host and port.
    Proxy proxy = Proxy.NO_PROXY;
    HttpHost httpProxy = networkConfig.getProxy();
    if (httpProxy != null) {
      InetSocketAddress proxyAddress = new InetSocketAddress(
          httpProxy.getHostName(),
          httpProxy.getPort());
      proxy = new Proxy(Proxy.Type.HTTP, proxyAddress);
    }
    return proxy;
  }

  private InputStream gunzip(InputStream inputStream) throws IOException {
    return new GZIPInputStream(inputStream);
  }

  private static boolean isRepeatable(HttpUriRequest request) {
    // A request with no body, or with a null entity, counts as repeatable; only a non-repeatable
    // entity blocks the retry.
    if (request instanceof HttpEntityEnclosingRequest) {
      HttpEntity httpEntity = ((HttpEntityEnclosingRequest) request).getEntity();
      if (httpEntity != null && !httpEntity.isRepeatable()) {
        return false;
      }
    }
    return true;
  }

  private static IOException combineExceptions(
      SpdyStreamException original,
      @Nullable SpdyStreamException reconnect) {
    Preconditions.checkNotNull(original);
    StringBuffer errors = new StringBuffer();
    errors.append(original.getMessage());
    errors.append(", ");
    if (reconnect != null) {
      errors.append(reconnect.getMessage());
    } else {
      errors.append("null");
    }
    return new IOException(errors.toString());
  }

  // Rethrows any throwable, checked or not, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged. Callers
    // write "throw rethrowUnchecked(...)" only to satisfy the compiler, and the return is never
    // reached.
    throw (T) thrown;
  }
}
