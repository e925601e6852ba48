/*
 * Builds the typed GraphQL query that fetches the viewer's answered and unanswered profile
 * questions for one surface. The constructor supplies the result model class, query name, query
 * text and parameter names. The setters fill the parameter set and return this, so they can be
 * chained. getFragments lists the four fragments that the query text relies on. Set the surface
 * before the query is used, since both question lists read it.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchTimelineProfileQuestionsGraphQL$TimelineProfileQuestionsString extends TypedGraphQlQueryString<FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel> {
    public FetchTimelineProfileQuestionsGraphQL$TimelineProfileQuestionsString() {
        // The text uses <profile_question_surface> in both aliased lists, so answeredQuestions and
        // unansweredQuestions come from the same surface.
        super(FetchTimelineProfileQuestionsGraphQLModels.timelineProfileQuestionsModelClass(), false, "TimelineProfileQuestions", "Query TimelineProfileQuestions {viewer(){profile_questions.surface(<profile_question_surface>).answered() as answeredQuestions{@TimelineAnsweredProfileQuestionsConnectionFields},profile_questions.surface(<profile_question_surface>).unanswered() as unansweredQuestions{@TimelineUnansweredProfileQuestionsConnectionFields}}}", "f66e6303f14529de5eb07a2d02a1b34b", "10153255638111729", ImmutableSet.of(), new String[]{"profile_question_surface", "entry_point", "site"});
    }

    public final FetchTimelineProfileQuestionsGraphQL$TimelineProfileQuestionsString setProfileQuestionSurface(String profileQuestionSurface) {
        // Keys "0" to "2" match, by position, the names passed to the constructor.
        this.paramSet.set("0", profileQuestionSurface);
        return this;
    }

    public final FetchTimelineProfileQuestionsGraphQL$TimelineProfileQuestionsString setEntryPoint(String entryPoint) {
        this.paramSet.set("1", entryPoint);
        return this;
    }

    public final FetchTimelineProfileQuestionsGraphQL$TimelineProfileQuestionsString setSite(String site) {
        this.paramSet.set("2", site);
        return this;
    }

    protected final GraphQlFragmentString[] getFragments() {
        return new GraphQlFragmentString[]{FetchTimelineProfileQuestionsGraphQL.timelineAnsweredProfileQuestionsConnectionFields(), FetchTimelineProfileQuestionsGraphQL.timelineAnsweredProfileQuestionFields(), FetchTimelineProfileQuestionsGraphQL.timelineUnansweredProfileQuestionsConnectionFields(), FetchTimelineProfileQuestionsGraphQL.timelineUnansweredProfileQuestionFields()};
    }
}
