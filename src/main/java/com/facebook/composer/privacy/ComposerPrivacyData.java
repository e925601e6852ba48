package com.facebook.composer.privacy;

import javax.annotation.Nullable;

/**
 * The audience of the post being composed: either fixed by where it goes, or chosen by the user
 * from their privacy options. While the options load, {@link #isLoading} is set.
 */
public class ComposerPrivacyData {
  public final boolean isLoading;
  public final boolean hasFixedPrivacy;
  @Nullable public final ComposerFixedPrivacyData fixedPrivacyData;
  @Nullable public final ComposerSelectablePrivacyData selectablePrivacyData;

  ComposerPrivacyData(ComposerPrivacyData$Builder builder) {
    isLoading = builder.isLoading;
    hasFixedPrivacy = builder.hasFixedPrivacy;
    fixedPrivacyData = builder.fixedPrivacyData;
    selectablePrivacyData = builder.selectablePrivacyData;
  }
}
