/*
 * Gathers into one flat holder the same fields, with the same nested model types, as the header,
 * viewer-status, purposes, pinned-post and owner-authored-post builders, so one object can
 * describe a whole group. It has no methods or checks; callers assign the public fields directly
 * and may leave any of them unset.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.graphql.enums.GraphQLGroupJoinState;
import com.facebook.graphql.enums.GraphQLGroupPostStatus;
import com.facebook.graphql.enums.GraphQLGroupVisibility;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchGroupInformationModel} constructor. Every field starts at its default.
 */
public final class FetchGroupInformationGraphQLModels$FetchGroupInformationModel$Builder {
  @Nullable
  public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$ParentGroupModel parentGroup;
  @Nullable
  public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel coverPhoto;
  @Nullable
  public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel groupPendingStories;
  @Nullable
  public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel groupMembers;
  @Nullable
  public FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel groupPurposes;
  @Nullable
  public FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel groupPinnedStories;
  @Nullable
  public FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$GroupOwnerAuthoredStoriesModel groupOwnerAuthoredStories;
  @Nullable
  public GraphQLGroupJoinState viewerJoinState;
  /**
   * A primitive, so unlike the nullable enum and model fields it cannot express an unknown value;
   * unset simply reads as false.
   */
  public boolean isViewerAdmin;
  @Nullable
  public GraphQLGroupPostStatus viewerPostStatus;
  public boolean shouldShowNotifSettingsTransitionNux;
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public GraphQLGroupVisibility visibility;
  @Nullable
  public String url;
}
