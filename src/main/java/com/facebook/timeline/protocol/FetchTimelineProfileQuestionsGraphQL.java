package com.facebook.timeline.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The fragments of the query for the profile questions a timeline shows (those the viewer
 * answered and those still open), which its models (FetchTimelineProfileQuestionsGraphQLModels)
 * are read from. Each call builds a new fragment.
 */
public final class FetchTimelineProfileQuestionsGraphQL {
  private FetchTimelineProfileQuestionsGraphQL() {
  }

  public static final GraphQlFragmentString timelineAnsweredProfileQuestionsConnectionFields() {
    return new GraphQlFragmentString("TimelineAnsweredProfileQuestionsConnectionFields", "QueryFragment TimelineAnsweredProfileQuestionsConnectionFields : ProfileQuestionsConnection {nodes{@TimelineAnsweredProfileQuestionFields}}");
  }

  /**
   * An answered question, by the category its answer went into.
   */
  public static final GraphQlFragmentString timelineAnsweredProfileQuestionFields() {
    return new GraphQlFragmentString("TimelineAnsweredProfileQuestionFields", "QueryFragment TimelineAnsweredProfileQuestionFields : ProfileQuestion {category_name}");
  }

  public static final GraphQlFragmentString timelineUnansweredProfileQuestionsConnectionFields() {
    return new GraphQlFragmentString("TimelineUnansweredProfileQuestionsConnectionFields", "QueryFragment TimelineUnansweredProfileQuestionsConnectionFields : ProfileQuestionsConnection {nodes{@TimelineUnansweredProfileQuestionFields}}");
  }

  /**
   * An open question, as the timeline prompts for it: a logo, the call to action and the link
   * that opens it, for <entry_point> and <site>.
   */
  public static final GraphQlFragmentString timelineUnansweredProfileQuestionFields() {
    return new GraphQlFragmentString("TimelineUnansweredProfileQuestionFields", "QueryFragment TimelineUnansweredProfileQuestionFields : ProfileQuestion {logo{uri},prompt_call_to_action{text},url.entry_point(<entry_point>).site(<site>)}");
  }
}
