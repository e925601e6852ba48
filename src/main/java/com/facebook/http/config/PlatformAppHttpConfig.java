package com.facebook.http.config;

import android.net.Uri;

/**
 * Where the app's API requests go. The servers the app was made for can't be reached here, so
 * the base is a setting: the system property {@value #SERVER_URL_PROPERTY}, by default the
 * stand-in server on this machine ({@value #DEFAULT_SERVER_URL}, see stubs/README.md).
 */
public class PlatformAppHttpConfig {
  public static final String SERVER_URL_PROPERTY = "fb.server.url";
  public static final String DEFAULT_SERVER_URL = "http://localhost:8089";

  private final Uri baseUri;

  public PlatformAppHttpConfig(Uri baseUri) {
    this.baseUri = baseUri;
  }

  /** The config that the setting names. */
  public static PlatformAppHttpConfig fromSetting() {
    return new PlatformAppHttpConfig(Uri.parse(getServerUrl()));
  }

  /** The base URL of the server, from the setting. */
  public static String getServerUrl() {
    return System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
  }

  public Uri getBaseUri() {
    return baseUri;
  }

  /** A builder at the API's base, to which a method appends its path and parameters. */
  public Uri.Builder newUriBuilder() {
    return baseUri.buildUpon();
  }
}
