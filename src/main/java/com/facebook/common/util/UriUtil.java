/*
 * Classifies a uri by its scheme alone: http or https means network, and file, content, asset, res
 * or android.resource mean local sources. A null uri, or one without a scheme, matches none of the
 * checks.
 */
package com.facebook.common.util;

import android.content.ContentResolver;
import android.net.Uri;

import javax.annotation.Nullable;

/**
 * Tells where a uri's data lives: on the network, in a local file, asset or resource, or behind a
 * content provider.
 */
public final class UriUtil {
  private UriUtil() {
  }

  @Nullable
  private static String schemeOf(@Nullable Uri uri) {
    // Returning null lets every check below take a null uri and simply answer false.
    return uri == null ? null : uri.getScheme();
  }

  public static boolean isNetworkUri(@Nullable Uri uri) {
    String scheme = schemeOf(uri);
    // Only the network check ignores case; the others need the exact lower-case scheme, so "FILE"
    // is not a file uri.
    return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
  }

  public static boolean isLocalFileUri(@Nullable Uri uri) {
    return ContentResolver.SCHEME_FILE.equals(schemeOf(uri));
  }

  public static boolean isLocalContentUri(@Nullable Uri uri) {
    return ContentResolver.SCHEME_CONTENT.equals(schemeOf(uri));
  }

  public static boolean isLocalAssetUri(@Nullable Uri uri) {
    return "asset".equals(schemeOf(uri));
  }

  public static boolean isLocalResourceUri(@Nullable Uri uri) {
    return "res".equals(schemeOf(uri))
        || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(schemeOf(uri));
  }
}
