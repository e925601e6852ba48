package com.facebook.groups.protocol;

import com.facebook.graphql.enums.GraphQLGroupVisibility;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupDetailsQueryModel} constructor. Every field starts at its default.
 */
public final class FetchGroupGraphQLModels$GroupDetailsQueryModel$Builder {
  @Nullable
  public FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel parentGroup;
  @Nullable
  public FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel groupIcon;
  @Nullable
  public FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel postedItemPrivacyScope;
  @Nullable
  public String id;
  @Nullable
  public String fullName;
  @Nullable
  public GraphQLGroupVisibility visibility;
}
