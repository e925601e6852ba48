package com.facebook.pages.adminedpages.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface AdminedPagesPrefetchGraphQLInterfaces$AdminedPagesPrefetchQuery$AdminedPages$Nodes extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();

  @Nullable
  String getName();

  @Nullable
  Object getProfilePicture();

  @Nullable
  Object getViewerProfilePermissions();

  @Nullable
  Object getAdminInfo();
}
