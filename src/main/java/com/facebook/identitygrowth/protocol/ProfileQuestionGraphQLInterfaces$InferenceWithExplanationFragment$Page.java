/*
 * Page an inference points to, with a nullable name, primary key and ProfilePicture50. It also
 * extends GraphQLPersistableNode, but offers no getter for a ProfilePicture74.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ProfileQuestionGraphQLInterfaces$InferenceWithExplanationFragment$Page extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  String getName();

  @Nullable
  String getPrimaryKey();

  @Nullable
  ProfileQuestionGraphQLInterfaces$InferenceWithExplanationFragment$Page$ProfilePicture50 getProfilePicture50();
}
