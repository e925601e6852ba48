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
  /**
   * What kind of audience the post has, for logging: the fixed audience's kind, or the name of
   * the chosen option; null while nothing is chosen.
   */
  @Nullable public final String privacyType;

  ComposerPrivacyData(ComposerPrivacyData$Builder builder) {
    isLoading = builder.isLoading;
    hasFixedPrivacy = builder.hasFixedPrivacy;
    fixedPrivacyData = builder.fixedPrivacyData;
    selectablePrivacyData = builder.selectablePrivacyData;
    privacyType = privacyTypeOf(hasFixedPrivacy, fixedPrivacyData, selectablePrivacyData);
  }

  @Nullable
  private static String privacyTypeOf(boolean hasFixedPrivacy,
      @Nullable ComposerFixedPrivacyData fixedPrivacyData,
      @Nullable ComposerSelectablePrivacyData selectablePrivacyData) {
    if (hasFixedPrivacy && fixedPrivacyData != null) {
      return fixedPrivacyData.fixedPrivacyType.name();
    }
    if (selectablePrivacyData != null && selectablePrivacyData.getSelectedOption() != null) {
      return selectablePrivacyData.getSelectedOption().getName();
    }
    return null;
  }
}
