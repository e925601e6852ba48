/*
 * Page of profile questions: an int completion percentage, which cannot be null, and a nullable
 * list of question edges.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions extends Parcelable, GraphQLVisitableModel {
  int getCompletePercentage();

  @Nullable
  ImmutableList<? extends ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions$Edges> getEdges();
}
