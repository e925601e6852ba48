package com.facebook.directinstall.feed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.common.uri.NativeAppDetails;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

import java.util.Map;

import javax.inject.Inject;

/**
 * Installs an app straight from a link that carries its app details, then opens the link.
 *
 * Stand-in: a direct install needs the app store's installer service, which this build does not
 * have. startInstall therefore starts no install and returns false, so the link is left to the
 * other handlers (which open the store page); handleUri opens the link itself.
 */
public class DirectInstallHandler {
  private static final Class<?> TAG = DirectInstallHandler.class;

  /**
   * Builds a new handler on every call; it holds no state.
   */
  public static DirectInstallHandler getInstance(InjectorLike injector) {
    return new DirectInstallHandler();
  }

  @Inject
  public DirectInstallHandler() {
  }

  /**
   * Starts installing the app that the details describe.
   *
   * @return true if an install was started; false (always, in this build) when it was not
   */
  public boolean startInstall(Context context, NativeAppDetails details) {
    return false;
  }

  /**
   * Opens the link of an app whose install has started. The event data is the link's logging data
   * with the direct install flag.
   */
  public void handleUri(Context context, Uri uri, Map<String, Object> eventData) {
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      BLog.error(TAG, "No activity opens " + uri + " (" + eventData + ")", e);
    }
  }
}
