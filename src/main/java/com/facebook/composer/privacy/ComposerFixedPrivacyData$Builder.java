/*
 * Collects the four values of a fixed privacy data and hands itself to the data's constructor,
 * which copies them into final fields. Setters return the builder so calls can be chained, and the
 * copying constructor lets a caller change one value of an existing data and keep the rest.
 */
package com.facebook.composer.privacy;

import com.facebook.graphql.model.GraphQLPrivacyScope;

import javax.annotation.Nullable;

/** Builds a {@link ComposerFixedPrivacyData}; one made from a data starts with its values. */
public class ComposerFixedPrivacyData$Builder {
  /**
   * Starts as NONE, so data built without setting a type reports no fixed reason; the three fields
   * below start as null.
   */
  ComposerFixedPrivacyData$FixedPrivacyType fixedPrivacyType =
      ComposerFixedPrivacyData$FixedPrivacyType.NONE;
  @Nullable String targetName;
  @Nullable String targetDescription;
  @Nullable GraphQLPrivacyScope privacyScope;

  public ComposerFixedPrivacyData$Builder() {
  }

  /**
   * Copies references, so the new builder and the original data share the same scope object.
   */
  public ComposerFixedPrivacyData$Builder(ComposerFixedPrivacyData data) {
    fixedPrivacyType = data.fixedPrivacyType;
    targetName = data.targetName;
    targetDescription = data.targetDescription;
    privacyScope = data.privacyScope;
  }

  public ComposerFixedPrivacyData$Builder setFixedPrivacyType(
      ComposerFixedPrivacyData$FixedPrivacyType fixedPrivacyType) {
    this.fixedPrivacyType = fixedPrivacyType;
    return this;
  }

  public ComposerFixedPrivacyData$Builder setTargetName(@Nullable String targetName) {
    this.targetName = targetName;
    return this;
  }

  public ComposerFixedPrivacyData$Builder setTargetDescription(@Nullable String targetDescription) {
    this.targetDescription = targetDescription;
    return this;
  }

  public ComposerFixedPrivacyData$Builder setPrivacyScope(@Nullable GraphQLPrivacyScope privacyScope) {
    this.privacyScope = privacyScope;
    return this;
  }

  /**
   * Each call makes new data from the current values, so one builder can build several, and setter
   * calls made later don't change data already built.
   */
  public ComposerFixedPrivacyData build() {
    return new ComposerFixedPrivacyData(this);
  }
}
