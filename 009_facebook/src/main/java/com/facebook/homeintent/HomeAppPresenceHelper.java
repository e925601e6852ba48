/*
 * Reports whether another package, named by the injected homeAppPackageName, is present and new
 * enough to work with this app. It compares the signing certificates of this app's own package and
 * that package, then reads the package's enabled flag, then its home_api manifest meta-data value.
 * isHomeAppCompatible is the public entry point and the two private methods feed it. getInstance
 * builds one shared instance from the application injector.
 */
package com.facebook.homeintent;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facebook.common.android.PackageManagerMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HomeAppPresenceHelper {
  private final Context context;
  private final PackageManager packageManager;
  /**
   * Package whose signature, enabled state and meta-data are inspected; every lookup in this class
   * uses this name.
   */
  private final String homeAppPackageName;

  /**
   * Volatile so that the unlocked first null check in getInstance sees a fully built instance.
   */
  private static volatile HomeAppPresenceHelper instance = null;
  private static final Class<?> TAG = HomeAppPresenceHelper.class;

  private static HomeAppPresenceHelper createFromInjector(InjectorLike injector) {
    return new HomeAppPresenceHelper(
        (Context) injector.getInstance(Context.class),
        (PackageManager) PackageManagerMethodAutoProvider.getPackageManager(injector),
        (String) String_HomeAppPackageNameMethodAutoProvider.getInstance(injector));
  }

  /**
   * Double-checked lazy creation. Only the first caller with a non-null injector builds the
   * instance, inside both the scope set's singleton scope and the SingletonScope thread stack.
   * Both are exited in reverse order in finally blocks, even if construction throws. If no
   * instance exists yet and injector is null, null is returned.
   */
  public static HomeAppPresenceHelper getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (HomeAppPresenceHelper.class) {
        if (instance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte previousScope = scopeSet.enterSingletonScope();
            try {
              InjectorThreadStack stack =
                  injector.getInstance(SingletonScope.class).enterScope();
              try {
                instance = createFromInjector(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(stack);
              }
            } finally {
              scopeSet.exitScope(previousScope);
            }
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public HomeAppPresenceHelper(
      Context context,
      PackageManager packageManager,
      @HomeAppPackageName String homeAppPackageName) {
    this.context = context;
    this.packageManager = packageManager;
    this.homeAppPackageName = homeAppPackageName;
  }

  private HomeAppPresenceHelper$HomeAppPresenceStatus getPresenceStatus() {
    // Only a SIGNATURE_MATCH between this app's package and the other package lets it count as
    // installed; an unknown package, a mismatch or any unsigned case falls to NOT_INSTALLED.
    switch (packageManager.checkSignatures(context.getPackageName(), homeAppPackageName)) {
    case PackageManager.SIGNATURE_MATCH:
      try {
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
            homeAppPackageName, 0);
        // A matching but disabled package yields DISABLED, which isHomeAppCompatible does not
        // reject, so the version check alone decides for it.
        return applicationInfo.enabled ?
            HomeAppPresenceHelper$HomeAppPresenceStatus.ENABLED
            : HomeAppPresenceHelper$HomeAppPresenceStatus.DISABLED;
      } catch (PackageManager.NameNotFoundException e) {
        return HomeAppPresenceHelper$HomeAppPresenceStatus.NOT_INSTALLED;
      }
    case PackageManager.SIGNATURE_UNKNOWN_PACKAGE:
    case PackageManager.SIGNATURE_NO_MATCH:
    case PackageManager.SIGNATURE_NEITHER_SIGNED:
    case PackageManager.SIGNATURE_FIRST_NOT_SIGNED:
    case PackageManager.SIGNATURE_SECOND_NOT_SIGNED:
    default:
      return HomeAppPresenceHelper$HomeAppPresenceStatus.NOT_INSTALLED;
    }
  }

  public final boolean isHomeAppCompatible() {
    // TODO Use class Version to compare.
    if (getPresenceStatus() == HomeAppPresenceHelper$HomeAppPresenceStatus.NOT_INSTALLED) {
      return false;
    }

    final Integer homeApiVersion = getHomeApiVersion();
    // A missing version fails, and so does home_api 1; for example 2 or 3 passes.
    return homeApiVersion != null && homeApiVersion >= 2;
  }

  @Nullable
  private Integer getHomeApiVersion() {
    try {
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
          homeAppPackageName,
          PackageManager.GET_META_DATA);
      Bundle metaData = applicationInfo != null ? applicationInfo.metaData : null;
      // The requested meta-data was not found.
      if (metaData == null) {
        return null;
      }
      // A meta-data bundle that lacks the home_api key yields 1.
      return metaData.getInt("home_api", 1);
    } catch (PackageManager.NameNotFoundException e) {
      // A package that disappears between the signature check and this lookup is logged and
      // reported as having no version.
      BLog.error(TAG, "Error reading <meta-data> from AndroidManifest.xml.", e);
      return null;
    }
  }
}
