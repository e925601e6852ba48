/*
 * Serves as the task body for the common-fields event fetch. call builds a GraphQL request for one
 * event and returns the executor's future without waiting on it. EventsQueries creates it with the
 * event id and reason and pairs it with the callback in EventsQueries$2.
 */
package com.facebook.events.protocol;

import com.facebook.events.graphql.EventsGraphQLModels$EventCommonFragmentModel;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class EventsQueries$1 implements Callable {
    final String eventId;
    final int reason;
    final EventsQueries queries;

    EventsQueries$1(EventsQueries queries, String eventId, int reason) {
        this.queries = queries;
        this.eventId = eventId;
        this.reason = reason;
    }

    @Override
    public Object call() {
        return fetchEventCommon();
    }

    private ListenableFuture<GraphQLResult<EventsGraphQLModels$EventCommonFragmentModel>> fetchEventCommon() {
        GraphQLRequest request = GraphQLRequest.create(EventsGraphQL.fetchEventCommonQuery(), EventsGraphQLModels.eventCommonFragmentModelType());
        // The int reason is sent as text, so a reason of 3 becomes the parameter "3".
        request.setParams(new EventsGraphQL$FetchEventCommonQueryString().setEventId(this.eventId).setReason(String.valueOf(this.reason)).getParamSet());
        return this.queries.graphQLQueryExecutor.execute(request);
    }
}
