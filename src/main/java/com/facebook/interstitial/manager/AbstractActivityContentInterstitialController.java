package com.facebook.interstitial.manager;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * An interstitial drawn inside an activity's own content, which follows the activity's start and
 * configuration changes.
 */
public interface AbstractActivityContentInterstitialController {

  void onActivityStarted(Activity activity);

  void onConfigurationChanged(Activity activity, Configuration currentConfig);

  /**
   * Takes the interstitial down and forgets what it showed.
   */
  void reset();
}
