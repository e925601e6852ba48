/*
 * Refreshes both check-in history lists in the history store as a background task submitted by
 * CheckinHistoryLoader.refreshHistory. It sends the most-visited and most-recent queries with the
 * same profile picture size and writes each result into the store once it arrives.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.places.graphql.PlacesGraphQL;
import com.facebook.places.graphql.PlacesGraphQL$CheckinHistoryMostRecentQueryString;
import com.facebook.places.graphql.PlacesGraphQL$CheckinHistoryMostVisitedQueryString;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

class CheckinHistoryLoader$3 implements Callable<Void> {
    final CheckinHistoryLoader loader;

    CheckinHistoryLoader$3(CheckinHistoryLoader checkinHistoryLoader) {
        this.loader = checkinHistoryLoader;
    }

    @Override
    public Void call() throws Exception {
        return fetchAndStoreHistory();
    }

    /** Fetches the most visited and most recent history in parallel and stores both. */
    private Void fetchAndStoreHistory() throws InterruptedException, ExecutionException {
        PlacesGraphQL$CheckinHistoryMostVisitedQueryString mostVisitedString = PlacesGraphQL.checkinHistoryMostVisitedQuery();
        mostVisitedString.setParam("profile_picture_size", this.loader.getProfilePictureSize());
        GraphQLRequest mostVisitedRequest = GraphQLRequest.create((TypedGraphQlQueryString) mostVisitedString);
        PlacesGraphQL$CheckinHistoryMostRecentQueryString mostRecentString = PlacesGraphQL.checkinHistoryMostRecentQuery();
        mostRecentString.setParam("profile_picture_size", this.loader.getProfilePictureSize());
        GraphQLRequest mostRecentRequest = GraphQLRequest.create((TypedGraphQlQueryString) mostRecentString);
        // Both requests are started before either is awaited, so waiting on one does not delay
        // sending the other.
        ListenableFuture mostVisitedFuture = this.loader.graphQLQueryExecutor.execute(mostVisitedRequest);
        ListenableFuture mostRecentFuture = this.loader.graphQLQueryExecutor.execute(mostRecentRequest);
        // Results are awaited in order, most visited first; if that request fails, get throws
        // ExecutionException and the most-recent result is never stored, though its request has
        // already been sent.
        PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery checkinHistoryMostVisitedQuery = (PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery) ((GraphQLResult) mostVisitedFuture.get()).getData();
        this.loader.checkinHistoryStore.setMostVisitedQuery(checkinHistoryMostVisitedQuery);
        PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery checkinHistoryMostRecentQuery = (PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery) ((GraphQLResult) mostRecentFuture.get()).getData();
        this.loader.checkinHistoryStore.setMostRecentQuery(checkinHistoryMostRecentQuery);
        // The Void result is always null; callers only learn of completion or failure from the
        // future.
        return null;
    }
}
