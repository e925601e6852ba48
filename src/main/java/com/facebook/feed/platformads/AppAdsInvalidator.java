/*
 * Decides from the native URL alone. getPackageName pulls the id query parameter, and
 * isInvalidated asks the PackageManager whether that package is on the device.
 */
package com.facebook.feed.platformads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Tells whether an app ad should no longer be shown: the app it promotes (the package its native
 * link names, e.g. {@code market://details?id=com.example}) is already installed.
 */
public class AppAdsInvalidator {
  private final Context context;

  /**
   * Creates a new instance on each call; nothing is shared between callers.
   */
  public static AppAdsInvalidator getInstance(InjectorLike injector) {
    return new AppAdsInvalidator(injector.getInstance(Context.class));
  }

  @Inject
  public AppAdsInvalidator(Context context) {
    this.context = context;
  }

  public boolean isInvalidated(
      @Nullable String nativeUrl, @Nullable String tracking, GraphQLObjectType objectType) {
    String packageName = getPackageName(nativeUrl);
    // A null URL, an opaque URL or a missing id parameter leaves the ad valid.
    if (packageName == null) {
      return false;
    }
    try {
      // getPackageInfo throws NameNotFoundException when the package is not installed, so reaching
      // the return means it is; flags 0 requests no extra info.
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  @Nullable
  private static String getPackageName(@Nullable String nativeUrl) {
    if (nativeUrl == null) {
      return null;
    }
    Uri uri = Uri.parse(nativeUrl);
    return uri.isHierarchical() ? uri.getQueryParameter("id") : null;
  }
}
