package com.facebook.zero.common.ui;

import android.os.Parcelable;
import android.support.v4.app.FragmentManager;

import com.facebook.zero.common.constants.ZeroFeatureKey;

/**
 * Warns, before a feature that costs data a free-data plan does not cover, that charges may
 * apply; the listener of the feature hears whether the user goes on.
 */
public interface ZeroDialogController {
  /**
   * Hears the user's answer for one feature; the parcelable is the state the dialog was shown
   * with, or null.
   */
  interface Listener {
    void onConfirm(Parcelable state);

    void onCancel(Parcelable state);
  }

  /** The text and listener of the feature's warning. */
  void setupDialog(ZeroFeatureKey feature, String content, Listener listener);

  /**
   * Shows the feature's warning if one is due; if not, its listener is confirmed at once.
   */
  void showDialog(ZeroFeatureKey feature, FragmentManager fragmentManager);

  boolean shouldShowDialog(ZeroFeatureKey feature);
}
