/*
 * Read-only view of one page entry in the admined pages prefetch answer, implemented by
 * NodesModel. Every getter is nullable, so callers must check each value before using it.
 */
package com.facebook.pages.adminedpages.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface AdminedPagesPrefetchGraphQLInterfaces$AdminedPagesPrefetchQuery$AdminedPages$Nodes extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();

  @Nullable
  String getName();

  @Nullable
  AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel getProfilePicture();

  /**
   * A null list and an empty list are different values here, and callers should handle both.
   */
  @Nullable
  ImmutableList<String> getViewerProfilePermissions();

  @Nullable
  AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel getAdminInfo();
}
