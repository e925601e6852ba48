package com.facebook.groups.feed.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupPurposesInformationModel} constructor. Every field starts at its default.
 */
public final class FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$Builder {
  @Nullable
  public FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel groupPurposes;
}
