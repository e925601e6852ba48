/*
 * One edge in a question's inference list. Both getters return InferenceWithExplanationFragment
 * and each is nullable; the interface does not say how the two relate.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment$Inferences$Edges extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ProfileQuestionGraphQLInterfaces$InferenceWithExplanationFragment getNodeFragment();

  @Nullable
  ProfileQuestionGraphQLInterfaces$InferenceWithExplanationFragment getNode();
}
