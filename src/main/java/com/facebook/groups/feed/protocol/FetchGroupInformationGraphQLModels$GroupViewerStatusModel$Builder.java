package com.facebook.groups.feed.protocol;

import com.facebook.graphql.enums.GraphQLGroupJoinState;
import com.facebook.graphql.enums.GraphQLGroupPostStatus;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupViewerStatusModel} constructor. Every field starts at its default.
 */
public final class FetchGroupInformationGraphQLModels$GroupViewerStatusModel$Builder {
  @Nullable
  public GraphQLGroupJoinState viewerJoinState;
  public boolean isViewerAdmin;
  @Nullable
  public GraphQLGroupPostStatus viewerPostStatus;
  public boolean shouldShowNotifSettingsTransitionNux;
}
