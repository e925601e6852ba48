/*
 * A settings row that, when tapped, makes the composer's tips and bubbles show again by deleting
 * the preference keys that record them as seen. The constructor has the injector call inject,
 * which fills sharedPreferences before onClick can use it. A tap removes four fixed keys, plus the
 * key of every ComposerInterstitialControllers constant, in one editor and commits that editor
 * once.
 */
package com.facebook.composer.tip;

import android.content.Context;
import android.preference.Preference;

import com.facebook.R;
import com.facebook.composer.prefs.ComposerPrefKeys;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;

/**
 * Settings entry that forgets which composer tips and NUX bubbles the user has seen, so that they
 * show again.
 */
public class ComposerTipPreference extends Preference {

  private FbSharedPreferences sharedPreferences;

  public ComposerTipPreference(Context context) {
    super(context);
    FbInjector.get(context).injectInstance(ComposerTipPreference.class, this);
    setTitle(R.string.composer_tip_preference_title);
    setSummary(R.string.composer_tip_preference_summary);
  }

  public void inject(FbSharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  protected void onClick() {
    super.onClick();
    FbSharedPreferences.Editor editor = sharedPreferences.edit()
        .remove(ComposerPrefKeys.AUTO_ENHANCE_PHOTO_TIP)
        .remove(ComposerPrefKeys.AUDIENCE_TAG_EXPANSION_TIP)
        .remove(ComposerPrefKeys.AUDIENCE_FIXED_PRIVACY_BUBBLE)
        .remove(ComposerPrefKeys.UNDERWOOD_HINT_SHOWN);
    for (ComposerInterstitialControllers controller : ComposerInterstitialControllers.values()) {
      editor.remove(controller.prefKey);
    }
    // One commit applies all the removals together.
    editor.commit();
  }
}
