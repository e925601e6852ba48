package com.facebook.composer.privacy;

import com.facebook.graphql.model.GraphQLPrivacyScope;

import javax.annotation.Nullable;

/**
 * The audience of a post that goes somewhere with an audience of its own (a group, an event, a
 * timeline, a page): the user can't choose it, only see it.
 */
public class ComposerFixedPrivacyData {
  public final ComposerFixedPrivacyData$FixedPrivacyType fixedPrivacyType;
  @Nullable public final String targetName;
  @Nullable public final String targetDescription;
  @Nullable public final GraphQLPrivacyScope privacyScope;

  ComposerFixedPrivacyData(ComposerFixedPrivacyData$Builder builder) {
    fixedPrivacyType = builder.fixedPrivacyType;
    targetName = builder.targetName;
    targetDescription = builder.targetDescription;
    privacyScope = builder.privacyScope;
  }
}
