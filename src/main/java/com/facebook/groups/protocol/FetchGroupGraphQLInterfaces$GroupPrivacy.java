/*
 * Parcelable GraphQL view of a group that holds only the posted item privacy scope, which may be
 * null.
 */
package com.facebook.groups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchGroupGraphQLInterfaces$GroupPrivacy extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchGroupGraphQLInterfaces$GroupPrivacy$PostedItemPrivacyScope getPostedItemPrivacyScope();
}
