/*
 * One edge in a question's secondary options, wrapping a nullable option fragment.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment$SecondaryOptions$Edges extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ProfileQuestionGraphQLInterfaces$OptionNodeFragment getNodeFragment();
}
