/*
 * Proxies network videos through a small HTTP server on the loopback interface. getProxiedUri
 * rewrites a video URI into a local one that carries the remote URI, an optional id and a session
 * number. init opens the socket and starts a daemon accept thread, and each connection is served
 * on a thread of its own. serve reads the request and the Range header, gets a RangeWriter from
 * createRangeWriter (wrapped for caching when the cache provider says so), lets the throttling
 * policy shorten the range, then writes the headers and the body. Prefetching pauses during each
 * request.
 */
package com.facebook.video.server;

import android.net.Uri;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.eventbus.TypedEventBus;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.BackgroundWorkLogger;
import com.facebook.common.executors.ThreadWorkLogger;
import com.facebook.common.network.FbDataConnectionManager;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.util.TriState;
import com.facebook.debug.log.BLog;
import com.facebook.ui.media.cache.PartialFileCache;
import com.facebook.ui.media.cache.Range;
import com.facebook.video.abtest.VideoBufferManagerExperiment$Config;
import com.facebook.video.api.playersession.VideoPlayerSessionManager;

import java.io.BufferedReader;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The local video server's base. A video played through the server gets a local URI that names
 * its playback session in the "session" query parameter; the buffer manager and the player
 * session manager key their records by that number.
 */
public abstract class VideoServerBase {
  private static final Class<?> TAG = VideoServerBase.class;
  private static final String LOCAL_HOST = "127.0.0.1";
  private static final String VIDEO_PATH = "/video";
  /** The query parameter of a local video URI that holds the video's own URI. */
  private static final String REMOTE_URI_PARAM = "remote-uri";
  /** The query parameter of a local video URI that holds the video's id. */
  private static final String VIDEO_ID_PARAM = "vid";
  /**
   * Matches only a single range written as bytes=start-end or bytes=start-. A suffix range such as
   * bytes=-500, or several ranges, does not match, and the whole video is sent.
   */
  private static final Pattern RANGE_PATTERN = Pattern.compile("bytes=(\\d+)-(\\d*)");
  private static final Charset ASCII = Charset.forName("US-ASCII");
  /** What the server serves; also the video type of its request events. */
  private static final String VIDEO_CONTENT_TYPE = "video/mp4";
  /** The query parameter of a local video URI that holds its session number. */
  public static final String SESSION_PARAM = "session";

  /** The session number of URIs that don't go through the server. */
  public static final int INVALID_SESSION_ID = -1;

  /**
   * The session number of a local video URI, or {@link #INVALID_SESSION_ID} when the URI has
   * none (a video played straight from its source).
   */
  public static int getSessionId(@Nullable Uri videoUri) {
    // Android's Uri throws on getQueryParameter for opaque URIs such as mailto:, so they are
    // answered here.
    if (videoUri == null || videoUri.isOpaque()) {
      return INVALID_SESSION_ID;
    }
    String session = videoUri.getQueryParameter(SESSION_PARAM);
    if (session == null) {
      return INVALID_SESSION_ID;
    }
    try {
      int sessionId = Integer.parseInt(session);
      // Negative or non-numeric values, such as session=-3 or session=abc, map to
      // INVALID_SESSION_ID.
      return sessionId >= 0 ? sessionId : INVALID_SESSION_ID;
    } catch (NumberFormatException e) {
      return INVALID_SESSION_ID;
    }
  }

  private final PartialFileCache<VideoCacheKey> videoCache;
  private final AndroidThreadUtil androidThreadUtil;
  private final TypedEventBus eventBus;
  private final FbErrorReporter errorReporter;
  private final Provider<Boolean> useVideoCacheProvider;
  private final VideoServerListener videoServerListener;
  private final Provider<TriState> useVideoServerProvider;
  protected final Provider<VideoBufferManagerExperiment$Config> videoBufferManagerConfigProvider;
  private final BackgroundWorkLogger backgroundWorkLogger;
  private final VideoPrefetcher videoPrefetcher;
  private final MonotonicClock monotonicClock;
  private final ThrottlingPolicy throttlingPolicy;
  private final VideoBufferManager videoBufferManager;
  private final VideoPlayerSessionManager videoPlayerSessionManager;
  private final FbDataConnectionManager dataConnectionManager;

  /**
   * Session numbers are handed out from 0 upward, one per getProxiedUri call with newSession.
   */
  private final AtomicInteger nextSessionId = new AtomicInteger(0);
  /**
   * Numbers each served connection for the listener callbacks and log lines.
   */
  private final AtomicInteger nextRequestIndex = new AtomicInteger(0);
  /**
   * Set by init on a background thread and read by getProxiedUri from any thread; volatile makes
   * the new socket visible to both. It stays null while the server is off or failed to start.
   */
  @Nullable private volatile ServerSocket serverSocket;

  protected VideoServerBase(
      PartialFileCache<VideoCacheKey> videoCache,
      AndroidThreadUtil androidThreadUtil,
      TypedEventBus eventBus,
      FbErrorReporter errorReporter,
      Provider<Boolean> useVideoCacheProvider,
      VideoServerListener videoServerListener,
      Provider<TriState> useVideoServerProvider,
      Provider<VideoBufferManagerExperiment$Config> videoBufferManagerConfigProvider,
      BackgroundWorkLogger backgroundWorkLogger,
      VideoPrefetcher videoPrefetcher,
      MonotonicClock monotonicClock,
      ThrottlingPolicyFactory throttlingPolicyFactory,
      VideoBufferManager videoBufferManager,
      VideoPlayerSessionManager videoPlayerSessionManager,
      FbDataConnectionManager dataConnectionManager) {
    this.videoCache = videoCache;
    this.androidThreadUtil = androidThreadUtil;
    this.eventBus = eventBus;
    this.errorReporter = errorReporter;
    this.useVideoCacheProvider = useVideoCacheProvider;
    this.videoServerListener = videoServerListener;
    this.useVideoServerProvider = useVideoServerProvider;
    this.videoBufferManagerConfigProvider = videoBufferManagerConfigProvider;
    this.backgroundWorkLogger = backgroundWorkLogger;
    this.videoPrefetcher = videoPrefetcher;
    this.monotonicClock = monotonicClock;
    // The policy is built once, from the same config provider, clock and buffer manager that the
    // server keeps.
    this.throttlingPolicy = throttlingPolicyFactory.createPolicy(
        videoBufferManagerConfigProvider, monotonicClock, videoBufferManager);
    this.videoBufferManager = videoBufferManager;
    this.videoPlayerSessionManager = videoPlayerSessionManager;
    this.dataConnectionManager = dataConnectionManager;
  }

  /** The writer of the bytes of the video at networkUrl, from the network. */
  protected abstract RangeWriter createRangeWriter(URL networkUrl);

  /**
   * Starts the server on a port of the loopback interface, when the gatekeeper lets videos play
   * through it. Runs off the UI thread.
   */
  public void init() {
    androidThreadUtil.assertNotOnUiThread();
    // An unknown gatekeeper counts as off, and once a socket exists, later calls return at once.
    if (!useVideoServerProvider.get().asBoolean(false) || serverSocket != null) {
      return;
    }
    try {
      final ServerSocket socket = new ServerSocket(0, 8, InetAddress.getByName(LOCAL_HOST));
      // Set before the thread starts, so getProxiedUri can build local URIs from
      // socket.getLocalPort() right away.
      serverSocket = socket;
      Thread acceptThread = new Thread(new Runnable() {
        @Override
        public void run() {
          acceptRequests(socket);
        }
      }, "VideoServer");
      // A daemon thread, so the accept loop does not keep the process alive.
      acceptThread.setDaemon(true);
      acceptThread.start();
      BLog.debug(TAG, "Video server listening on port %d", socket.getLocalPort());
    } catch (IOException e) {
      errorReporter.softReport(TAG.getName(), "Could not start the video server", e);
    }
  }

  /**
   * The URI the player plays the video at videoUri from: a URI of this server when it runs and
   * the video is on the network, else videoUri itself. With newSession the URI names a playback
   * session of its own, which the buffer manager and the session manager follow.
   */
  public Uri getProxiedUri(Uri videoUri, @Nullable String videoId, boolean newSession) {
    ServerSocket socket = serverSocket;
    String scheme = videoUri.getScheme();
    // Returns the original URI when no socket exists, when the gatekeeper is off at this moment,
    // or when the scheme is not http or https (including a null scheme). Such videos play straight
    // from their source.
    if (socket == null
        || !useVideoServerProvider.get().asBoolean(false)
        || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
      return videoUri;
    }
    Uri.Builder builder = new Uri.Builder()
        .scheme("http")
        .encodedAuthority(LOCAL_HOST + ":" + socket.getLocalPort())
        .path(VIDEO_PATH)
        .appendQueryParameter(REMOTE_URI_PARAM, videoUri.toString());
    if (videoId != null) {
      builder.appendQueryParameter(VIDEO_ID_PARAM, videoId);
    }
    // Without newSession the URI has no session parameter, so serve and getSessionId see
    // INVALID_SESSION_ID.
    if (newSession) {
      builder.appendQueryParameter(SESSION_PARAM, String.valueOf(nextSessionId.getAndIncrement()));
    }
    return builder.build();
  }

  private void acceptRequests(ServerSocket socket) {
    // Any accept failure, including a closed socket, logs and ends this loop and the accept
    // thread.
    while (!socket.isClosed()) {
      final Socket client;
      try {
        client = socket.accept();
      } catch (IOException e) {
        BLog.warn(TAG, "Video server stopped accepting", e);
        return;
      }
      // One thread per connection, so a slow download does not hold up accepting the next request.
      Thread requestThread = new Thread(new Runnable() {
        @Override
        public void run() {
          serve(client);
        }
      }, "VideoServerRequest");
      requestThread.setDaemon(true);
      requestThread.start();
    }
  }

  /** Serves one request: the asked range of the video, from the cache or the network. */
  private void serve(Socket client) {
    int requestIndex = nextRequestIndex.getAndIncrement();
    long bytesSent = 0;
    Throwable failure = null;
    Uri videoUri = null;
    ThreadWorkLogger.StatsCollector stats =
        backgroundWorkLogger.createStatsCollector("video_server", this);
    stats.start();
    // Each pause here is matched by the resume in finally, whether the request succeeds, fails or
    // ends early with 400 or 416.
    videoPrefetcher.pause();
    try {
      BufferedReader reader =
          new BufferedReader(new InputStreamReader(client.getInputStream(), ASCII));
      String requestLine = reader.readLine();
      String rangeHeader = null;
      String line;
      // Reads header lines up to the blank line that ends them. Only the Range header is kept,
      // matched without regard to case.
      while ((line = reader.readLine()) != null && !line.isEmpty()) {
        if (line.toLowerCase(Locale.US).startsWith("range:")) {
          rangeHeader = line.substring("range:".length()).trim();
        }
      }
      String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
      OutputStream out = client.getOutputStream();
      // The request target is a path with a query, such as /video?remote-uri=...&session=3.
      // Prefixing a scheme and host makes it parse as a hierarchical Uri whose parameters can be
      // read.
      Uri localUri = parts.length >= 2 ? Uri.parse("http://" + LOCAL_HOST + parts[1]) : null;
      String remote = localUri == null ? null : localUri.getQueryParameter(REMOTE_URI_PARAM);
      // An empty request, a target with no remote-uri parameter, or a request line with a single
      // part gets 400 with an empty body.
      if (remote == null) {
        writeHeaders(out, "400 Bad Request", 0, null);
        return;
      }
      videoUri = Uri.parse(remote);
      BLog.debug(TAG, "Request %d for video %s", requestIndex, localUri.getQueryParameter(VIDEO_ID_PARAM));
      int sessionId = getSessionId(localUri);
      videoServerListener.onRequestReceived(requestIndex, videoUri);
      eventBus.post(new VideoServerRequestEvents$RequestReceivedEvent(videoUri, VIDEO_CONTENT_TYPE));

      RangeWriter networkWriter = createRangeWriter(new URL(remote));
      // Boolean.TRUE.equals treats a null from the provider as false.
      RangeWriter writer = Boolean.TRUE.equals(useVideoCacheProvider.get())
          ? new CachingThroughRangeWriter(videoCache, new VideoCacheKey(videoUri), networkWriter)
          : networkWriter;
      // The length is needed before any bytes are sent, to bound the range and fill Content-Range.
      // A writer that cannot find it throws here, and the request fails.
      long length = writer.length();
      Range range = new Range(0, length);
      Matcher matcher = rangeHeader == null ? null : RANGE_PATTERN.matcher(rangeHeader);
      if (matcher != null && matcher.matches()) {
        long start = Long.parseLong(matcher.group(1));
        // The header's end byte is inclusive and Range.end is exclusive. With a length of 5000,
        // bytes=1000-1999 gives 1000 to 2000, bytes=1000- gives 1000 to 5000, and bytes=1000-9999
        // is capped to 1000 to 5000.
        long end = matcher.group(2).isEmpty() ? length : Long.parseLong(matcher.group(2)) + 1;
        range = new Range(start, Math.min(end, length));
      }
      if (range.length() <= 0) {
        writeHeaders(out, "416 Requested Range Not Satisfiable", 0, "bytes */" + length);
        return;
      }
      // The throttling policy may hold back part of the range; the player asks for the rest later.
      VideoServerRequestIdentifier identifier = new VideoServerRequestIdentifier(sessionId, range.start);
      identifier.setRange(range);
      identifier.setOffset(range.start);
      long bytesToFetch = throttlingPolicy.getBytesToFetch(identifier, range);
      // Only a positive amount smaller than the range shortens it. For a range of 1000 to 5000
      // with 1500 allowed, bytes 1000 to 2500 are served. A result of 0 or more than the range
      // leaves it whole.
      if (bytesToFetch > 0 && bytesToFetch < range.length()) {
        range = new Range(range.start, range.start + bytesToFetch);
      }
      // Any Range header, or a range the policy shortened, gets 206; only a request with no header
      // for the whole video gets 200. For example, the shortened range 1000 to 2500 of 5000 sends
      // "bytes 1000-2499/5000".
      boolean partial = rangeHeader != null || range.length() != length;
      writeHeaders(
          out,
          partial ? "206 Partial Content" : "200 OK",
          range.length(),
          partial ? "bytes " + range.start + "-" + (range.end - 1) + "/" + length : null);
      // bytesSent takes the count that write returns, which can fall short of Content-Length if
      // the source ends early.
      bytesSent = writer.write(range, new FirstByteOutputStream(out, requestIndex, videoUri));
      out.flush();
      // Reached only after the body is written and flushed. A request without a session passes
      // INVALID_SESSION_ID.
      videoBufferManager.setBytes(sessionId, range.end);
      eventBus.post(new VideoServerRequestEvents$RequestFinishedEvent(videoUri, VIDEO_CONTENT_TYPE));
    } catch (IOException | RuntimeException e) {
      failure = e;
      BLog.warn(TAG, "Video server request failed", e);
    } finally {
      videoPrefetcher.resume();
      // videoUri is set only once the request names a remote URI, so a 400 reply, which never
      // reached onRequestReceived, reports no finish.
      if (videoUri != null) {
        videoServerListener.onRequestFinished(requestIndex, bytesSent, failure);
      }
      stats.finish(failure == null);
      try {
        // Every response says Connection: close, so each socket carries exactly one request.
        client.close();
      } catch (IOException e) {
        BLog.warn(TAG, "Could not close the video server connection", e);
      }
    }
  }

  private static void writeHeaders(
      OutputStream out, String status, long contentLength, @Nullable String contentRange)
      throws IOException {
    StringBuilder headers = new StringBuilder()
        .append("HTTP/1.1 ").append(status).append("\r\n")
        .append("Content-Type: ").append(VIDEO_CONTENT_TYPE).append("\r\n")
        .append("Accept-Ranges: bytes\r\n")
        .append("Content-Length: ").append(contentLength).append("\r\n");
    // Only partial and 416 replies carry a Content-Range header.
    if (contentRange != null) {
      headers.append("Content-Range: ").append(contentRange).append("\r\n");
    }
    headers.append("Connection: close\r\n\r\n");
    out.write(headers.toString().getBytes(ASCII));
  }

  /** Tells the listener and the event bus when the first byte of a request goes out. */
  private class FirstByteOutputStream extends FilterOutputStream {
    private final int requestIndex;
    private final Uri videoUri;
    private boolean firstByteSent;

    FirstByteOutputStream(OutputStream out, int requestIndex, Uri videoUri) {
      super(out);
      this.requestIndex = requestIndex;
      this.videoUri = videoUri;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
      // Passes the whole slice on in one call; FilterOutputStream's own version would call
      // write(int) once for each byte.
      out.write(buffer, offset, length);
      onWritten(length);
    }

    @Override
    public void write(int oneByte) throws IOException {
      out.write(oneByte);
      onWritten(1);
    }

    private void onWritten(int length) {
      // Fires at most once per request, when the first non-empty write reaches the socket stream.
      // This marks the time to first byte.
      if (!firstByteSent && length > 0) {
        firstByteSent = true;
        videoServerListener.onFirstByteSent(requestIndex);
        eventBus.post(new VideoServerRequestEvents$FirstByteSentEvent(videoUri, VIDEO_CONTENT_TYPE));
      }
    }
  }
}
