package com.facebook.groups.feed.protocol;

import com.facebook.graphql.enums.GraphQLGroupVisibility;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code NodesModel} constructor. Every field starts at its default.
 */
public final class FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel$Builder {
  @Nullable
  public String purposeType;
  @Nullable
  public String purposeName;
  @Nullable
  public String defaultGroupName;
  @Nullable
  public GraphQLGroupVisibility visibility;
}
