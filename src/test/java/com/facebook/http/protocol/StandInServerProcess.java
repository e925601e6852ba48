/*
 * Starts StandInServer.java as a child JVM on a free port and gives tests ways to reach it. Tests
 * can take a SingleMethodRunnerImpl or MethodBatcherImpl whose HTTP goes to that server's URL, or
 * use plain HttpURLConnection helpers to store data on it and read it back. The constructor blocks
 * until the child prints its first line and fails unless that line says it is listening, so
 * requests can be sent as soon as construction returns. Callers own the process and must call
 * stop, as the tests do in their teardown methods.
 */
package com.facebook.http.protocol;

import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.common.executorimpl.apache.FbHttpClientImpl;
import com.facebook.http.config.NetworkConfig;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.config.SocketConfig;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Runs the stand-in server of stubs/server in a process of its own, on a free port.
 */
public class StandInServerProcess {
  private final Process process;
  private final String url;

  public StandInServerProcess() throws Exception {
    int port;
    // Binding port 0 lets the OS pick a free port; the socket is closed right away so the child
    // process can bind that same number.
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    // The relative path is resolved against the working directory, so these tests must run from
    // the project root.
    File source = new File("stubs/server/src/main/java/standin/StandInServer.java");
    // Uses the java binary of the JVM running the tests, which launches the single source file
    // directly with the port as its only argument.
    process = new ProcessBuilder(
            new File(System.getProperty("java.home"), "bin/java").getPath(),
            source.getPath(),
            String.valueOf(port))
        .redirectErrorStream(true)
        .start();
    // Merged stderr means a compile or startup error becomes the first line read here, and the
    // assertion message shows it.
    BufferedReader out = new BufferedReader(
        new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
    // Blocks until the child writes a line; returns null if the child exits without any output.
    String line = out.readLine();
    assertTrue("stand-in did not start: " + line, line != null && line.contains("listening"));
    // The URL is set only after the server reports it is listening.
    url = "http://localhost:" + port;
  }

  public String getUrl() {
    return url;
  }

  public void stop() {
    process.destroy();
  }

  /** The app's API method runner, with its requests going to this stand-in. */
  public SingleMethodRunnerImpl newMethodRunner(ObjectMapper objectMapper) {
    // One config object fills all three config slots, and both it and the request processor carry
    // the server URL.
    final PlatformAppHttpConfig config = new PlatformAppHttpConfig(Uri.parse(url));
    FbHttpClientImpl client =
        new FbHttpClientImpl("test", new NetworkConfig(), new SocketConfig(5000, 5000));
    return new SingleMethodRunnerImpl(
        () -> config, config, config,
        new FbHttpRequestProcessor(client, Uri.parse(url)),
        () -> null, () -> null,
        () -> false, () -> false, () -> false, () -> false, () -> false,
        null, objectMapper.getFactory(), objectMapper, new ApiResponseChecker(objectMapper),
        new ApiRequestUtils());
  }

  /** The app's method batcher, sending its batches through the runner to this stand-in. */
  public MethodBatcherImpl newMethodBatcher(SingleMethodRunnerImpl runner, ObjectMapper objectMapper) {
    // Built the same way as newMethodRunner, with the given runner passed into the batcher.
    final PlatformAppHttpConfig config = new PlatformAppHttpConfig(Uri.parse(url));
    FbHttpClientImpl client =
        new FbHttpClientImpl("test", new NetworkConfig(), new SocketConfig(5000, 5000));
    return new MethodBatcherImpl(
        () -> config, config, config,
        new FbHttpRequestProcessor(client, Uri.parse(url)),
        () -> null, () -> null,
        () -> false, () -> false, () -> false, () -> false, () -> false, () -> false,
        runner, objectMapper.getFactory(), objectMapper, new ApiResponseChecker(objectMapper),
        new ApiRequestUtils(), new BatchControllerRegistry());
  }

  /** Keeps a picture (PNG bytes) on the stand-in at the path, which a GET of it answers. */
  public void putPicture(String path, byte[] png) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
    connection.setRequestMethod("PUT");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "image/png");
    connection.getOutputStream().write(png);
    // Any status other than 200 fails the calling test.
    assertTrue(connection.getResponseCode() == 200);
  }

  /** Sends a request straight to the stand-in and gives back its answer. */
  public String send(String method, String path, String jsonBody) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
    connection.setRequestMethod(method);
    if (jsonBody != null) {
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json");
      connection.getOutputStream().write(jsonBody.getBytes(StandardCharsets.UTF_8));
    }
    // getInputStream throws IOException on an error status; the "\\A" delimiter makes the first
    // token the whole body, and next throws NoSuchElementException when the body is empty.
    try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
      return scanner.useDelimiter("\\A").next();
    }
  }
}
