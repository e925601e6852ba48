package com.facebook.groups.feed.protocol;

import com.facebook.graphql.enums.GraphQLGroupVisibility;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupHeaderInformationModel} constructor. Every field starts at its default.
 */
public final class FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$Builder {
  /**
   * Carries the group header: id, name and url strings, a visibility enum and nested parent-group,
   * cover-photo, pending-stories and members models, the same eight fields and types found in the
   * full group-information builder.
   */
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public GraphQLGroupVisibility visibility;
  @Nullable
  public String url;
  @Nullable
  public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel parentGroup;
  @Nullable
  public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel coverPhoto;
  @Nullable
  public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel groupPendingStories;
  @Nullable
  public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel groupMembers;
}
