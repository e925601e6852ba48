/*
 * Reads the "fb4a_minutiae_local_music_suggestions" gatekeeper as a TriState through
 * GatekeeperUtil on every call. The value is available by injection (get), directly from an
 * injector (getInstance), or as a Provider for later reads (getProvider).
 */
package com.facebook.composer.minutiae;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.PrefKey;

import javax.inject.Provider;

/**
 * The "fb4a_minutiae_local_music_suggestions" gatekeeper, read on every call; unset reads as UNSET.
 */
public class TriState_AreLocalMusicPlayerSuggestionsEnabledGatekeeperAutoProvider extends AbstractProvider<TriState> {
  static final PrefKey ARE_LOCAL_MUSIC_PLAYER_SUGGESTIONS_ENABLED = GkPrefKeys.forGatekeeper("fb4a_minutiae_local_music_suggestions");

  @Override
  public TriState get() {
    // Passes this provider as the injector, which compiles because AbstractProvider is
    // InjectorLike.
    return getInstance(this);
  }

  public static TriState getInstance(InjectorLike injector) {
    return GatekeeperUtil.getInstance(injector).getTriState(ARE_LOCAL_MUSIC_PLAYER_SUGGESTIONS_ENABLED);
  }

  public static Provider<TriState> getProvider(final InjectorLike injector) {
    // The returned Provider keeps the injector and reads the gatekeeper again on each get instead
    // of holding one value.
    return new Provider<TriState>() {
      @Override
      public TriState get() {
        return getInstance(injector);
      }
    };
  }
}
