/*
 * One page in the typeahead results, with a nullable picture, address, name and category name
 * list. It adds GraphQLPersistableNode to the usual Parcelable and visitor types, and each getter
 * may return null.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage$ProfilePicture getProfilePicture();

  @Nullable
  ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage$Address getAddress();

  @Nullable
  String getName();

  @Nullable
  ImmutableList<String> getCategoryNames();
}
