/*
 * Listens for changes to a gatekeeper preference. When the changed key reads as enabled, it logs
 * and starts the bootstrapping delivery-receipt fetch with an empty argument bundle.
 */
package com.facebook.orca.threadview;

import android.os.Bundle;

import com.facebook.debug.log.BLog;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

class SendStatesExperienceInitializer$1
  implements FbSharedPreferences.OnSharedPreferenceChangeListener
{
  final SendStatesExperienceInitializer initializer;
  
  SendStatesExperienceInitializer$1(SendStatesExperienceInitializer initializer)
  {
    this.initializer = initializer;
  }
  
  @Override
  public final void onSharedPreferenceChanged(FbSharedPreferences preferences, PrefKey key)
  {
    // Defaults to false, so a key with no stored value starts nothing.
    if (this.initializer.gatekeeperUtil.isEnabled(key, false))
    {
      BLog.debug(SendStatesExperienceInitializer.TAG, "android_messenger_display_new_dr is on. Fetch delivery receipts.");
      this.initializer.blueServiceOperationFactory.newInstance("fetch_bootstrapping_delivery_receipts", new Bundle()).start();
    }
  }
}
