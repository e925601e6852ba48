/*
 * Unanswered profile question model exposing a URL, a logo and a prompt call to action, each
 * nullable, so callers must handle any of them being absent.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineUnansweredProfileQuestionFields extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getUrl();

    @Nullable
    FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineUnansweredProfileQuestionFields$Logo getLogo();

    @Nullable
    FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineUnansweredProfileQuestionFields$PromptCallToAction getPromptCallToAction();
}
