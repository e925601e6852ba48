/*
 * Works out whether the audio recorder is enabled by passing the injector's FbSharedPreferences
 * and Context to MessagesAudioRecordModule.isAudioRecorderEnabled. The static getInstance does
 * this lookup on a given injector, and createProvider wraps the same lookup in a provider that
 * runs it again on each get().
 */
package com.facebook.messaging.audio.record;

import android.content.Context;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Provider;

public final class Boolean_IsAudioRecorderEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  private static Boolean _UL_isEnabled(final InjectorLike injector) {
    return MessagesAudioRecordModule.isAudioRecorderEnabled(injector.getInstance(FbSharedPreferences.class), injector
        .getInstance(Context.class));
  }

  public Boolean isEnabled() {
    return MessagesAudioRecordModule.isAudioRecorderEnabled(getInstance(FbSharedPreferences.class), getInstance(Context.class));
  }

  public static Boolean getInstance(final InjectorLike injector) {
    return _UL_isEnabled(injector);
  }

  /**
   * Passing false means resolve() enters and exits no scope around the lookup.
   */
  public static Provider<Boolean> createProvider(final InjectorLike injector) {
    return new IsAudioRecorderEnabledProvider(injector, false);
  }
}
