package com.facebook.groups.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupPrivacyModel} constructor. Every field starts at its default.
 */
public final class FetchGroupGraphQLModels$GroupPrivacyModel$Builder {
  @Nullable
  public FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel postedItemPrivacyScope;
}
