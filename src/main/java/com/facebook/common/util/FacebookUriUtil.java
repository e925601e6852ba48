package com.facebook.common.util;

import android.net.Uri;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * Classifies links: web links, links to the facebook.com site, and the app's faceweb links.
 */
public final class FacebookUriUtil {
  private static final String FACEBOOK_DOMAIN = "facebook.com";
  private static final String LINK_SHIM_PATH = "/l.php";

  private FacebookUriUtil() {
  }

  public static boolean isWebUri(@Nullable Uri uri) {
    if (uri == null || uri.getScheme() == null) {
      return false;
    }
    String scheme = uri.getScheme().toLowerCase(Locale.US);
    return "http".equals(scheme) || "https".equals(scheme);
  }

  /**
   * A link that the network serves: a web link.
   */
  public static boolean isNetworkUri(@Nullable Uri uri) {
    return isWebUri(uri);
  }

  /**
   * A web link to facebook.com or one of its subdomains.
   */
  public static boolean isFacebookUri(@Nullable Uri uri) {
    if (!isWebUri(uri) || uri.getHost() == null) {
      return false;
    }
    String host = uri.getHost().toLowerCase(Locale.US);
    return host.equals(FACEBOOK_DOMAIN) || host.endsWith("." + FACEBOOK_DOMAIN);
  }

  public static boolean isFacebookUri(@Nullable String uri) {
    return uri != null && isFacebookUri(Uri.parse(uri));
  }

  /**
   * A link that the app shows in its faceweb view already ("fb://faceweb/...").
   */
  public static boolean isFacewebUri(@Nullable Uri uri) {
    return uri != null
        && "fb".equalsIgnoreCase(uri.getScheme())
        && "faceweb".equalsIgnoreCase(uri.getHost());
  }

  /**
   * A facebook.com link that must not open in faceweb: the link shim, which leads off the site.
   */
  public static boolean isExcludedFromFaceweb(@Nullable Uri uri) {
    return isFacewebUri(uri) || (uri != null && LINK_SHIM_PATH.equals(uri.getPath()));
  }

  /**
   * The link with its scheme and host in lower case, so that equal links compare equal.
   */
  public static Uri normalizeUri(Uri uri) {
    Uri.Builder builder = uri.buildUpon();
    if (uri.getScheme() != null) {
      builder.scheme(uri.getScheme().toLowerCase(Locale.US));
    }
    if (uri.getEncodedAuthority() != null) {
      builder.encodedAuthority(uri.getEncodedAuthority().toLowerCase(Locale.US));
    }
    return builder.build();
  }
}
