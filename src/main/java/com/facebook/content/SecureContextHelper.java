package com.facebook.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Starts activities so that an intent meant for this app cannot be caught by another app, and
 * one meant for another app carries nothing of this app's.
 */
public interface SecureContextHelper {

  /**
   * Starts an activity of this app only.
   */
  void startInternalActivity(Intent intent, Context context);

  /**
   * Starts an activity of this app or of another app by the same maker (here: this app only).
   */
  void startFacebookActivity(Intent intent, Context context);

  /**
   * Starts an activity of another app.
   */
  void startExternalActivity(Intent intent, Context context);

  void startActivityForResult(Intent intent, int requestCode, Activity activity);

  void startActivityForResult(Intent intent, int requestCode, Fragment fragment);

  default void startActivity(Intent intent, Context context) {
    startFacebookActivity(intent, context);
  }

  default void startNonFacebookActivity(Intent intent, Context context) {
    startExternalActivity(intent, context);
  }

  default void launchInternalActivity(Intent intent, Context context) {
    startInternalActivity(intent, context);
  }

  default void launchExternalActivity(Intent intent, Context context) {
    startExternalActivity(intent, context);
  }

  default void launchActivity(Intent intent, Context context) {
    startActivity(intent, context);
  }
}
