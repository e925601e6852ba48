/*
 * Plays short payment sounds (pay, keypad in, keypad out) through the shared sound utility, but
 * only when one common check allows it. Each play method calls canPlaySounds first. That check
 * reads the product, a sounds preference, the app's foreground state and the audio manager at call
 * time, so nothing is cached between calls.
 */
package com.facebook.messaging.payment.utils;

import android.media.AudioManager;

import com.facebook.R;
import com.facebook.common.android.AudioManagerMethodAutoProvider;
import com.facebook.common.appstate.AppStateManager;
import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.payment.prefs.PaymentPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.sounds.FBSoundUtil;
import com.facebook.sounds.fb4a.Fb4aSoundUtil;

import javax.inject.Inject;

public class PaymentsSoundUtil {
  private Product product;
  private AudioManager audioManager;
  private AppStateManager appStateManager;
  private FbSharedPreferences fbSharedPreferences;
  private FBSoundUtil soundUtil;

  private static PaymentsSoundUtil createInstance(InjectorLike injector) {
    return new PaymentsSoundUtil(
        ProductMethodAutoProvider.getInstance(injector),
        AudioManagerMethodAutoProvider.getInstance(injector),
        AppStateManager.getInstance(injector),
        FbSharedPreferencesImpl.getInstance(injector),
        Fb4aSoundUtil.getInstance(injector));
  }

  public static PaymentsSoundUtil getInstance(final InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public PaymentsSoundUtil(
      Product product,
      AudioManager audioManager,
      AppStateManager appStateManager,
      FbSharedPreferences fbSharedPreferences,
      FBSoundUtil soundUtil) {
    this.product = product;
    this.audioManager = audioManager;
    this.appStateManager = appStateManager;
    this.fbSharedPreferences = fbSharedPreferences;
    this.soundUtil = soundUtil;
  }

  public final void playPaySound() {
    if (canPlaySounds()) {
      soundUtil.play(R.raw.sound_money_pay, 0.235f);
    }
  }

  public final void playKeypadInSound() {
    if (canPlaySounds()) {
      soundUtil.play(R.raw.money_keypad_in, 0.25f);
    }
  }

  public final void playKeypadOutSound() {
    if (canPlaySounds()) {
      soundUtil.play(R.raw.money_keypad_out, 0.25f);
    }
  }

  /**
   * Returns true only when all five conditions hold. The product must be Product.MESSENGER, and
   * the sounds preference must be on; a missing preference counts as on. The app must also be in
   * the foreground, no music may be playing, and the ring stream volume must be above zero.
   * Evaluation stops at the first false condition, so for any other product no preference or audio
   * state is read. A ring volume of 0 silences these sounds even if other streams are loud.
   */
  private boolean canPlaySounds() {
    return this.product == Product.MESSENGER &&
        fbSharedPreferences.getBoolean(PaymentPrefKeys.SOUNDS_ENABLED, true) &&
        appStateManager.isAppInForeground() &&
        !audioManager.isMusicActive() &&
        audioManager.getStreamVolume(AudioManager.STREAM_RING) > 0;
  }
}
