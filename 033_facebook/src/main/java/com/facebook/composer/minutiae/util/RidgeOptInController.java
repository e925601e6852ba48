/*
 * Keeps the Ridge opt-in state in shared preferences and turns two manifest components, the music
 * broadcast receiver and the widget provider, on or off through the PackageManager. Enabling the
 * music receiver or opting in stores the preference first and then updates the component. The
 * component is enabled only when the matching gatekeeper also returns true. The count of opt-in
 * prompts shown is a stored integer checked against a limit of five.
 */
package com.facebook.composer.minutiae.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.facebook.common.android.PackageManagerMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.composer.minutiae.TriState_AreLocalMusicPlayerSuggestionsEnabledGatekeeperAutoProvider;
import com.facebook.composer.minutiae.TriState_IsRidgeWidgetEnabledGatekeeperAutoProvider;
import com.facebook.composer.minutiae.gating.AreLocalMusicPlayerSuggestionsEnabled;
import com.facebook.composer.minutiae.gating.IsRidgeWidgetEnabled;
import com.facebook.composer.minutiae.music.MusicBroadcastReceiver;
import com.facebook.composer.minutiae.prefs.MinutiaePrefKeys;
import com.facebook.composer.minutiae.widget.RidgeWidgetProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Inject;
import javax.inject.Provider;

public class RidgeOptInController
{
  private final Provider<TriState> musicSuggestionsEnabled;
  private final Provider<TriState> ridgeWidgetEnabled;
  private final FbSharedPreferences preferences;
  private final PackageManager packageManager;
  private final Context context;

  /**
   * Takes the Context from the application injector rather than from the injector passed in.
   */
  private static RidgeOptInController createInstance(InjectorLike injector)
  {
    return new RidgeOptInController(injector.getInstance(FbSharedPreferences.class),
        PackageManagerMethodAutoProvider.getPackageManager(injector),
        injector.getApplicationInjector().getInstance(Context.class),
        TriState_AreLocalMusicPlayerSuggestionsEnabledGatekeeperAutoProvider.getProvider(injector),
        TriState_IsRidgeWidgetEnabledGatekeeperAutoProvider.getProvider(injector));
  }

  /**
   * Builds a new controller on every call; lazyFromInjector defers that build to the first get().
   */
  public static RidgeOptInController fromInjector(InjectorLike injector)
  {
    return createInstance(injector);
  }

  public static Lazy<RidgeOptInController> lazyFromInjector(InjectorLike injector)
  {
    return new Lazy_RidgeOptInController__com_facebook_composer_minutiae_util_RidgeOptInController__INJECTED_BY_TemplateInjector(injector);
  }

  @Inject
  public RidgeOptInController(FbSharedPreferences preferences, PackageManager packageManager, Context context, @AreLocalMusicPlayerSuggestionsEnabled Provider<TriState> musicSuggestionsEnabled, @IsRidgeWidgetEnabled Provider<TriState> ridgeWidgetEnabled)
  {
    this.preferences = preferences;
    this.packageManager = packageManager;
    this.context = context;
    this.musicSuggestionsEnabled = musicSuggestionsEnabled;
    this.ridgeWidgetEnabled = ridgeWidgetEnabled;
  }

  public void updateMusicReceiverState(boolean enabled)
  {
    // asBoolean(false) treats an unset gatekeeper as off, so the receiver is enabled only when the
    // caller asks and the gate is on; in every other case it is disabled.
    if (enabled && this.musicSuggestionsEnabled.get().asBoolean(false))
    {
      enableComponent(MusicBroadcastReceiver.class);
      return;
    }
    disableComponent(MusicBroadcastReceiver.class);
  }

  private void enableComponent(Class<?> componentClass)
  {
    setComponentState(componentClass, 1);
  }

  private void disableComponent(Class<?> componentClass)
  {
    setComponentState(componentClass, 2);
  }

  // 1 = enabled, 2 = disabled; flag 1 keeps the app from being killed.
  private void setComponentState(Class<?> componentClass, int state)
  {
    ComponentName name = new ComponentName(this.context, componentClass);
    // Writes only when the current setting differs; a component still in its manifest default
    // reads back as neither 1 nor 2, so the first call writes.
    if (this.packageManager.getComponentEnabledSetting(name) != state)
    {
      this.packageManager.setComponentEnabledSetting(name, state, 1);
    }
  }

  private void updateWidgetState()
  {
    // The widget also needs API level 14 (Ice Cream Sandwich) or later; on older devices it is
    // disabled even when the gate is on.
    if ((this.ridgeWidgetEnabled.get().asBoolean(false)) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH))
    {
      enableComponent(RidgeWidgetProvider.class);
      return;
    }
    disableComponent(RidgeWidgetProvider.class);
  }

  public int getOptInShownCount()
  {
    return this.preferences.getInt(MinutiaePrefKeys.RIDGE_OPT_IN_SHOWN_COUNT, 0);
  }

  public boolean hasReachedOptInShownLimit()
  {
    // A stored count of 4 gives false, and 5 or more gives true.
    return this.preferences.getInt(MinutiaePrefKeys.RIDGE_OPT_IN_SHOWN_COUNT, 0) >= 5;
  }

  public void incrementOptInShownCount()
  {
    // Reads the count, adds one and writes it back; an unset count becomes 1.
    this.preferences.edit().putInt(MinutiaePrefKeys.RIDGE_OPT_IN_SHOWN_COUNT, 1 + this.preferences.getInt(MinutiaePrefKeys.RIDGE_OPT_IN_SHOWN_COUNT, 0)).commit();
  }

  /**
   * Whether this device can take part: Ridge listens through the microphone.
   */
  public boolean isEligible()
  {
    return this.packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
  }

  public boolean isOptedIn()
  {
    return this.preferences.getBoolean(MinutiaePrefKeys.RIDGE_OPTED_IN, false);
  }

  public boolean isOptedOut()
  {
    return this.preferences.getBoolean(MinutiaePrefKeys.RIDGE_OPTED_OUT, false);
  }

  public boolean isMusicReceiverEnabled()
  {
    return this.preferences.getBoolean(MinutiaePrefKeys.MUSIC_RECEIVER_ENABLED, false);
  }

  public void optIn()
  {
    this.preferences.edit().putBoolean(MinutiaePrefKeys.RIDGE_OPTED_IN, true).commit();
    // Opting in updates only the widget component; RIDGE_OPTED_OUT keeps whatever value it had.
    updateWidgetState();
  }

  public void optOut()
  {
    // Both flags go in one commit, so afterwards isOptedIn is false and isOptedOut is true.
    this.preferences.edit().putBoolean(MinutiaePrefKeys.RIDGE_OPTED_IN, false).putBoolean(MinutiaePrefKeys.RIDGE_OPTED_OUT, true).commit();
  }

  public void enableMusicReceiver()
  {
    // The preference records the choice even when the gatekeeper keeps the component disabled, so
    // isMusicReceiverEnabled can be true while the receiver is off.
    this.preferences.edit().putBoolean(MinutiaePrefKeys.MUSIC_RECEIVER_ENABLED, true).commit();
    updateMusicReceiverState(true);
  }

  public void disableMusicReceiver()
  {
    this.preferences.edit().putBoolean(MinutiaePrefKeys.MUSIC_RECEIVER_ENABLED, false).commit();
    updateMusicReceiverState(false);
  }

  public boolean hasSeenIntro()
  {
    return this.preferences.getBoolean(MinutiaePrefKeys.RIDGE_INTRO_SEEN, false);
  }

  public void markIntroSeen()
  {
    this.preferences.edit().putBoolean(MinutiaePrefKeys.RIDGE_INTRO_SEEN, true).commit();
  }
}
