/*
 * Collects the four inputs of a ComposerPrivacyData for its constructor, which reads these fields
 * directly and derives privacyType from them. Setters return the builder so calls chain.
 */
package com.facebook.composer.privacy;

import javax.annotation.Nullable;

/** Builds a {@link ComposerPrivacyData}; one made from a data starts with its values. */
public class ComposerPrivacyData$Builder {
  /**
   * Package-private so that constructor can read them. A builder from the no-argument constructor
   * starts not loading and not fixed, with both data null.
   */
  boolean isLoading;
  boolean hasFixedPrivacy;
  @Nullable ComposerFixedPrivacyData fixedPrivacyData;
  @Nullable ComposerSelectablePrivacyData selectablePrivacyData;

  public ComposerPrivacyData$Builder() {
  }

  /**
   * Copies references, so both data share the same fixed and selectable objects. privacyType is
   * not copied but worked out again on build.
   */
  public ComposerPrivacyData$Builder(ComposerPrivacyData data) {
    isLoading = data.isLoading;
    hasFixedPrivacy = data.hasFixedPrivacy;
    fixedPrivacyData = data.fixedPrivacyData;
    selectablePrivacyData = data.selectablePrivacyData;
  }

  public ComposerPrivacyData$Builder setIsLoading(boolean isLoading) {
    this.isLoading = isLoading;
    return this;
  }

  public ComposerPrivacyData$Builder setHasFixedPrivacy(boolean hasFixedPrivacy) {
    this.hasFixedPrivacy = hasFixedPrivacy;
    return this;
  }

  public ComposerPrivacyData$Builder setFixedPrivacyData(
      @Nullable ComposerFixedPrivacyData fixedPrivacyData) {
    this.fixedPrivacyData = fixedPrivacyData;
    return this;
  }

  public ComposerPrivacyData$Builder setSelectablePrivacyData(
      @Nullable ComposerSelectablePrivacyData selectablePrivacyData) {
    this.selectablePrivacyData = selectablePrivacyData;
    return this;
  }

  public ComposerPrivacyData build() {
    return new ComposerPrivacyData(this);
  }
}
