/*
 * Stand-in for ExoPlayer r1's util.ManifestFetcher (com.google.android.exoplayer), which Maven
 * Central does not serve. Written from this project's callers: fetches a manifest over HTTP on a
 * background thread, parses it, and calls back on the given looper.
 */
package com.google.android.exoplayer.util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ManifestFetcher<T> {

  /** Told the result of one load; contentId is the manifest's URL. */
  public interface ManifestCallback<T> {
    void onManifest(String contentId, T manifest);

    void onManifestError(String contentId, IOException e);
  }

  private final ManifestParser<T> parser;
  private final String manifestUrl;
  private final String userAgent;

  public ManifestFetcher(ManifestParser<T> parser, String manifestUrl, String userAgent) {
    this.parser = parser;
    this.manifestUrl = manifestUrl;
    this.userAgent = userAgent;
  }

  public void singleLoad(Looper callbackLooper, final ManifestCallback<T> callback) {
    final Handler handler = new Handler(callbackLooper);
    Thread loader = new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          final T manifest = load();
          handler.post(new Runnable() {
            @Override
            public void run() {
              callback.onManifest(manifestUrl, manifest);
            }
          });
        } catch (final IOException e) {
          handler.post(new Runnable() {
            @Override
            public void run() {
              callback.onManifestError(manifestUrl, e);
            }
          });
        }
      }
    }, "ManifestFetcher");
    loader.start();
  }

  private T load() throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(manifestUrl).openConnection();
    try {
      if (userAgent != null) {
        connection.setRequestProperty("User-Agent", userAgent);
      }
      int code = connection.getResponseCode();
      if (code < 200 || code >= 300) {
        throw new IOException("HTTP " + code + " for " + manifestUrl);
      }
      InputStream in = connection.getInputStream();
      try {
        return parser.parse(in, manifestUrl);
      } finally {
        in.close();
      }
    } finally {
      connection.disconnect();
    }
  }
}
