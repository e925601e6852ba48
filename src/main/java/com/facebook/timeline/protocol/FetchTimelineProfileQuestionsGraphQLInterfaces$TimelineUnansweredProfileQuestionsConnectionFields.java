/*
 * Read-only view of a connection of unanswered profile questions: its node list, which may be
 * null, with each node an open-question view.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineUnansweredProfileQuestionsConnectionFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineUnansweredProfileQuestionFields> getNodes();
}
