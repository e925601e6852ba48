/*
 * Supplies the fetch step that the pager hands to its TasksManager. Each call builds a fresh
 * GraphQL request from the pager's shared query string, runs it on the pager's executor, and
 * returns the pending result future.
 */
package com.facebook.events.permalink.subscribe;

import com.facebook.events.graphql.EventsGraphQLModels$SubscribedUpsellEventsQueryModel;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class EventPermalinkSubscribeCardPager$2 implements Callable {
    final EventPermalinkSubscribeCardPager this$0;

    EventPermalinkSubscribeCardPager$2(EventPermalinkSubscribeCardPager this$0) {
        this.this$0 = this$0;
    }

    @Override
    public Object call() {
        return createQuery();
    }

    private ListenableFuture<GraphQLResult<EventsGraphQLModels$SubscribedUpsellEventsQueryModel>> createQuery() {
        TypedGraphQlQueryString typedQueryString = this.this$0.queryString;
        // The query string is read when the task runs, so the parameters most recently set on the
        // pager are the ones that get sent.
        return this.this$0.queryExecutor.execute(GraphQLRequest.create(typedQueryString));
    }
}
