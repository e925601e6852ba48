package com.facebook.nux;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

/**
 * The behaviour of one NUX screen: it is given the screen's inner content once it is shown, and
 * answers the screen's buttons.
 */
public interface NuxScreenController {
  void init(
      NuxScreen screen,
      NuxFlowController flowController,
      ViewGroup container,
      Intent intent,
      FragmentManager fragmentManager);

  void onShown();

  void onNegativeButtonClicked();

  void onPositiveButtonClicked();

  void proceed();
}
