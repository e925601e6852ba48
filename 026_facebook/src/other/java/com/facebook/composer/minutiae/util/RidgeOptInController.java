/*
 * Keeps three boolean flags in FbSharedPreferences: general opt-in, music opt-in and prompt shown.
 * Each flag reads as false until it has been written. Every write is committed right away. The
 * music opt-in and opt-out methods also switch the MusicBroadcastReceiver component on or off
 * through PackageManager. Whether the receiver is actually enabled also depends on a gate.
 */
package com.facebook.composer.minutiae.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.common.util.TriState;
import com.facebook.composer.minutiae.gating.AreLocalMusicPlayerSuggestionsEnabled;
import com.facebook.composer.minutiae.music.MusicBroadcastReceiver;
import com.facebook.composer.minutiae.prefs.MinutiaePrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Controller class for the opt-in and opt-out flows.  This is mostly just a wrapper for
 * SharedPreferences, plus a little bit of interaction with the PackageManager.
 */
public class RidgeOptInController {
  private final FbSharedPreferences prefs;
  private final PackageManager packageManager;
  private final Context context;
  /**
   * The gate is read through its provider on each setMusicReceiverEnabled call, so a changed gate
   * value applies from the next call onward.
   */
  private final Provider<TriState> musicSuggestionsEnabled;

  @Inject
  public RidgeOptInController(FbSharedPreferences prefs, PackageManager packageManager, Context context, @AreLocalMusicPlayerSuggestionsEnabled Provider<TriState> musicSuggestionsEnabledProvider) {
    this.prefs = prefs;
    this.packageManager = packageManager;
    this.context = context;
    this.musicSuggestionsEnabled = musicSuggestionsEnabledProvider;
  }

  public boolean isOptedIn() {
    return prefs.getBoolean(MinutiaePrefKeys.OPTED_IN, false);
  }

  public boolean isMusicOptedIn() {
    return prefs.getBoolean(MinutiaePrefKeys.MUSIC_OPTED_IN, false);
  }

  public void optIn() {
    prefs.edit().putBoolean(MinutiaePrefKeys.OPTED_IN, true).commit();
  }

  public void optOut() {
    prefs.edit().putBoolean(MinutiaePrefKeys.OPTED_IN, false).commit();
  }

  /**
   * The preference is set to true even when the gate later keeps the receiver disabled. In that
   * case the stored flag and the component state can differ.
   */
  public void optInToMusic() {
    prefs.edit().putBoolean(MinutiaePrefKeys.MUSIC_OPTED_IN, true).commit();
    setMusicReceiverEnabled(true);
  }

  public void optOutOfMusic() {
    prefs.edit().putBoolean(MinutiaePrefKeys.MUSIC_OPTED_IN, false).commit();
    setMusicReceiverEnabled(false);
  }

  public boolean isPromptShown() {
    return prefs.getBoolean(MinutiaePrefKeys.PROMPT_SHOWN, false);
  }

  public void setPromptShown() {
    prefs.edit().putBoolean(MinutiaePrefKeys.PROMPT_SHOWN, true).commit();
  }

  /**
   * Enables the music broadcast receiver only if requested and the music suggestions gate allows it.
   */
  public void setMusicReceiverEnabled(boolean enable) {
    ComponentName receiverComponentName = new ComponentName(context, MusicBroadcastReceiver.class);
    // asBoolean(false) treats an unset gate as off. For example, enable=true with the gate unset
    // or NO gives COMPONENT_ENABLED_STATE_DISABLED, and only enable=true with gate YES gives
    // ENABLED. DONT_KILL_APP asks the system not to kill the app when the component state changes.
    packageManager.setComponentEnabledSetting(receiverComponentName,
        enable && musicSuggestionsEnabled.get().asBoolean(false)
            ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP);
  }
}
