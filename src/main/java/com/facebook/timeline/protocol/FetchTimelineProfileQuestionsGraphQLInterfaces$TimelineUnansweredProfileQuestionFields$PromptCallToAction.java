/*
 * Read-only view of an open question's call-to-action prompt, giving only its text, which may be
 * null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineUnansweredProfileQuestionFields$PromptCallToAction extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getText();
}
