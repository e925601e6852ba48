/*
 * Read-only view of a timeline's profile questions, split into an answered and an unanswered
 * connection. Either getter may return null, so callers check each before reading its nodes.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineProfileQuestions extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineAnsweredProfileQuestionsConnectionFields getAnsweredQuestionsFields();

  @Nullable
  FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineUnansweredProfileQuestionsConnectionFields getUnansweredQuestionsFields();
}
