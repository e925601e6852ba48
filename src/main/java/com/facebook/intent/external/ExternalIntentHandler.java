package com.facebook.intent.external;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens a link that leaves the app (a web page, another app's link) in the app that handles it.
 */
@Singleton
public class ExternalIntentHandler {
  private static ExternalIntentHandler instance;

  private final SecureContextHelper secureContextHelper;

  public static synchronized ExternalIntentHandler getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new ExternalIntentHandler(DefaultSecureContextHelper.getInstance(injector));
    }
    return instance;
  }

  @Inject
  public ExternalIntentHandler(SecureContextHelper secureContextHelper) {
    this.secureContextHelper = secureContextHelper;
  }

  /**
   * Starts the app that views the uri. Returns false when the uri is empty or no app views it.
   */
  public boolean handleUri(Context context, String uri) {
    if (uri == null || uri.length() == 0) {
      return false;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    try {
      secureContextHelper.startExternalActivity(intent, context);
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }
}
