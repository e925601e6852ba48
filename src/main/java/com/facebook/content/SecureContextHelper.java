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
}
