package com.facebook.composer;

import com.facebook.composer.privacy.ComposerPrivacyData;

/** Gives a composer part the audience of the post, read at call time. */
public interface ComposerDataProviders$PrivacyDataProvider {
  ComposerPrivacyData getPrivacyData();
}
