/*
 * Runs the suggested-hashtags GraphQL query for a prefix, asking for at most 10 results and
 * allowing cached answers. Fetching and cancelling share one task key in the tasks manager, so a
 * new fetch goes through replaceTask on the same slot that cancelFetches cancels.
 */
package com.facebook.tagging.autocomplete;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.tagging.graphql.protocol.FetchHashtagsGraphQL;
import com.facebook.tagging.graphql.protocol.FetchHashtagsGraphQLModels$FetchHashtagsQueryModel;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

public class HashtagsFetcher {
    private final GraphQLQueryExecutor queryExecutor;
    private final TasksManager<Integer> tasksManager;

    @Inject
    public HashtagsFetcher(TasksManager tasksManager, GraphQLQueryExecutor queryExecutor) {
        this.tasksManager = tasksManager;
        this.queryExecutor = queryExecutor;
    }

    public void fetchHashtags(String prefix, AbstractDisposableFutureCallback<GraphQLResult<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel>> callback) {
        // Key 1 is the only key used here, so every fetch from this instance targets the same
        // task.
        this.tasksManager.replaceTask(Integer.valueOf(1), executeQuery(prefix), callback);
    }

    public void cancelFetches() {
        this.tasksManager.cancelTask(Integer.valueOf(1));
    }

    private ListenableFuture<GraphQLResult<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel>> executeQuery(String prefix) {
        // The limit is sent as the string "10", not as a number.
        GraphQLRequest<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel> request = GraphQLRequest.create(FetchHashtagsGraphQL.createQuery().setQuery(prefix).setLimit(Integer.toString(10)));
        // FULLY_CACHED with a maximum cache age of 600 (10 * 60) allows cached results within that
        // age.
        request.setCachePolicy(GraphQLCachePolicy.FULLY_CACHED).setMaxCacheAge(((long) 10) * 60);
        return this.queryExecutor.execute(request);
    }

    private static HashtagsFetcher createDefault(InjectorLike injector) {
        return new HashtagsFetcher(TasksManager.getInstance(injector), GraphQLQueryExecutor.getInstance(injector));
    }

    public static HashtagsFetcher getInstance(InjectorLike injector) {
        return createDefault(injector);
    }
}
