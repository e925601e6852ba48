package com.facebook.appirater;

import android.app.Activity;

/**
 * Shows the dialog that asks the user to rate the app, and reports the user's choice.
 */
public interface AppiraterDialogMaker {

  /** The user's answer to the rating dialog. */
  interface Callback {
    /** The user chose to rate the app now. */
    void rate();

    /** The user declined for good. */
    void neverShow();

    /** The user dismissed the dialog without choosing. */
    void remindMeLater();
  }

  void showDialog(Activity activity, String shortAppName, String googlePlayUrl, Callback callback);
}
