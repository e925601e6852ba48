package com.facebook.common.market;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens apps' pages in the Google Play store, or on its web site when the store app is missing.
 */
@Singleton
public class GooglePlayIntentHelper {
  static final String PLAY_STORE_PACKAGE = "com.android.vending";

  private static GooglePlayIntentHelper sInstance;

  private final Context mContext;

  @Inject
  public GooglePlayIntentHelper(Context context) {
    this.mContext = context;
  }

  public static GooglePlayIntentHelper getInstance(InjectorLike injector) {
    synchronized (GooglePlayIntentHelper.class) {
      if (sInstance == null) {
        sInstance = new GooglePlayIntentHelper(
            injector.getApplicationInjector().getInstance(Context.class));
      }
      return sInstance;
    }
  }

  public boolean isGooglePlayAvailable() {
    try {
      // Flags 0 asks for no extra package details; only whether the lookup throws matters.
      mContext.getPackageManager().getPackageInfo(PLAY_STORE_PACKAGE, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Shows the app's page: in the store app when there is one, else in the browser.
   */
  public void openPlayStore(Context context, String packageName) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    if (isGooglePlayAvailable()) {
      intent.setPackage(PLAY_STORE_PACKAGE);
    }
    // The given context need not be an activity, and starting an activity from a non-activity
    // context needs a new task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // Reached when nothing handles the intent, so a browser gets the web listing; a failure of
      // this second start is not caught and reaches the caller.
      Intent web = new Intent(
          Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
      web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(web);
    }
  }
}
