package com.facebook.composer.tip;

import com.facebook.inject.AbstractComponentProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

/**
 * Injects the shared preferences into a ComposerTipPreference that has already been created.
 */
public final class ComposerTipPreferenceAutoProvider
    extends AbstractComponentProvider<ComposerTipPreference> {
  @Override
  public void injectComponent(ComposerTipPreference instance) {
    instance.inject(getInstance(FbSharedPreferences.class));
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ComposerTipPreferenceAutoProvider);
  }
}
