package com.facebook.maps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Strings;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens a place in the device's own map app (a geo: link) and logs the launch for the surface
 * that asked.
 */
@Singleton
public class ExternalMapLauncher {
  static final String QUERY_TYPE_COORDINATES = "coordinates";
  static final String QUERY_TYPE_PLACE = "place";

  private static volatile ExternalMapLauncher sInstance;

  private final SecureContextHelper secureContextHelper;
  private final StaticMapLogger staticMapLogger;

  @Inject
  public ExternalMapLauncher(
      SecureContextHelper secureContextHelper, StaticMapLogger staticMapLogger) {
    this.secureContextHelper = secureContextHelper;
    this.staticMapLogger = staticMapLogger;
  }

  /**
   * The shared instance; made on the first call with an injector. With a null injector it returns
   * what exists, which may be null.
   */
  public static ExternalMapLauncher getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null && injector != null) {
      synchronized (ExternalMapLauncher.class) {
        if (sInstance == null) {
          InjectorLike appInjector = injector.getApplicationInjector();
          sInstance = new ExternalMapLauncher(
              (SecureContextHelper) DefaultSecureContextHelper.getInstance(appInjector),
              StaticMapLogger.fromInjector(appInjector));
        }
      }
    }
    return sInstance;
  }

  public void launchMap(Context context, String surface, double latitude, double longitude) {
    launchMap(context, surface, latitude, longitude, null, null);
  }

  /**
   * Marks the coordinates; a name or address, when given, labels the pin so the map app shows it.
   */
  public void launchMap(
      Context context,
      String surface,
      double latitude,
      double longitude,
      @Nullable String name,
      @Nullable String address) {
    String coordinates = String.format(Locale.US, "%f,%f", latitude, longitude);
    String label = Strings.isNullOrEmpty(name)
        ? Strings.nullToEmpty(address)
        : (Strings.isNullOrEmpty(address) ? name : name + ", " + address);
    String query = label.isEmpty() ? coordinates : coordinates + "(" + label + ")";
    Uri uri = Uri.parse("geo:" + coordinates + "?q=" + Uri.encode(query));
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    staticMapLogger.logExternalMapLaunched(
        surface, label.isEmpty() ? QUERY_TYPE_COORDINATES : QUERY_TYPE_PLACE);
    secureContextHelper.startExternalActivity(intent, context);
  }
}
