package com.facebook.pages.adminedpages.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface AdminedPagesPrefetchGraphQLInterfaces$AdminedPagesPrefetchQuery$AdminedPages$Nodes extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();

  @Nullable
  String getName();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleImageFields getProfilePicture();

  @Nullable
  ImmutableList<String> getViewerProfilePermissions();

  @Nullable
  Object getAdminInfo();
}
