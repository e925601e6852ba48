package com.facebook.composer.privacy;

import com.facebook.R;
import com.facebook.composer.ui.AudienceTypeaheadFragment;
import com.facebook.inject.AbstractProvider;

import javax.inject.Provider;

/**
 * Builds a new ComposerPrivacyController on each get() call: its selector is a new
 * AudienceTypeaheadFragment each time, shown in the composer's privacy container.
 */
public final class ComposerPrivacyControllerAutoProvider extends AbstractProvider<ComposerPrivacyController> {
  @Override
  public ComposerPrivacyController get() {
    return new ComposerPrivacyController(
        new Provider<AudienceTypeaheadFragment>() {
          @Override
          public AudienceTypeaheadFragment get() {
            return new AudienceTypeaheadFragment();
          }
        },
        R.id.composer_privacy_container);
  }
}
