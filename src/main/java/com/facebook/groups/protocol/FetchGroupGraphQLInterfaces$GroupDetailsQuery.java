/*
 * Parcelable GraphQL view of a group's details: the accessors GroupBasic declares plus the posted
 * item privacy scope, reusing GroupBasic's and GroupPrivacy's nested types. Every getter is
 * nullable, so each result needs a null check.
 */
package com.facebook.groups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLGroupVisibility;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGroupGraphQLInterfaces$GroupDetailsQuery extends Parcelable, GraphQLVisitableModel {
  @Nullable
  GraphQLGroupVisibility getVisibility();

  @Nullable
  FetchGroupGraphQLInterfaces$GroupBasic$ParentGroup getParentGroup();

  @Nullable
  FetchGroupGraphQLInterfaces$GroupBasic$GroupIcon getGroupIcon();

  @Nullable
  FetchGroupGraphQLInterfaces$GroupPrivacy$PostedItemPrivacyScope getPostedItemPrivacyScope();

  @Nullable
  String getGroupId();
}
