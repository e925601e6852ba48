/*
 * Loads the unread count of pending conversation requests through a GraphQL query, either on a
 * background executor via fetchCount or directly via fetchCountBlocking, and can drop the cached
 * response via clearCache. The fetch and the invalidation both build their request from the same
 * query string in createRequest, so clearing targets the entry that the fetch reads.
 * fetchCountBlocking must run off the UI thread because it waits on the query future.
 */
package com.facebook.messaging.conversationrequests.count;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.executor.cache.GraphQLCacheManager;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.conversationrequests.count.graphql.ConversationRequestsCountQuery;
import com.facebook.messaging.conversationrequests.count.graphql.ConversationRequestsCountQueryModels$ConversationRequestsCountModel;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

public class ConversationRequestsCountFetcher {
    private final GraphQLCacheManager cacheManager;
    private final ListeningExecutorService executorService;
    private final GraphQLQueryExecutor queryExecutor;
    private final AndroidThreadUtil threadUtil;

    @Inject
    public ConversationRequestsCountFetcher(GraphQLQueryExecutor graphQLQueryExecutor, GraphQLCacheManager graphQLCacheManager, AndroidThreadUtil androidThreadUtil, @DefaultExecutorService ListeningExecutorService listeningExecutorService) {
        this.queryExecutor = graphQLQueryExecutor;
        this.cacheManager = graphQLCacheManager;
        this.threadUtil = androidThreadUtil;
        this.executorService = listeningExecutorService;
    }

    public static ConversationRequestsCountFetcher getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    private static ConversationRequestsCountFetcher createInstance(InjectorLike injectorLike) {
        return new ConversationRequestsCountFetcher(GraphQLQueryExecutor.getInstance(injectorLike), GraphQLCacheManager.getInstance(injectorLike), DefaultAndroidThreadUtil.getInstance(injectorLike), ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injectorLike));
    }

    /**
     * Runs fetchCountBlocking as a task on the default executor, so the UI-thread assertion passes
     * and any exception it throws surfaces as a failed future.
     */
    public final ListenableFuture<Integer> fetchCount() {
        return this.executorService.submit(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return fetchCountBlocking();
            }
        });
    }

    /**
     * Builds a fresh request identical to the one fetchCountBlocking issues and invalidates cached
     * data for it, so a later fetch does not reuse the old count.
     */
    public final void clearCache() {
        this.cacheManager.invalidate(createRequest());
    }

    private static GraphQLRequest<ConversationRequestsCountQueryModels$ConversationRequestsCountModel> createRequest() {
        return GraphQLRequest.create(ConversationRequestsCountQuery.createQueryString());
    }

    final Integer fetchCountBlocking() throws InterruptedException, ExecutionException {
        // Throws when called on the UI thread, since future.get() below blocks until the query
        // completes.
        this.threadUtil.assertNotOnUiThread();
        GraphQLRequest request = createRequest();
        // Uses a cached response when one exists within the max age of 3600 set next, and
        // otherwise goes to the query executor.
        request.setCachePolicy(GraphQLCachePolicy.PREFER_CACHE);
        request.setMaxCacheAge(3600L);
        ListenableFuture future = this.queryExecutor.execute(request);
        // Blocks this worker thread; a failed query rethrows here as ExecutionException, and
        // interruption as InterruptedException.
        GraphQLResult graphQLResult = (GraphQLResult) future.get();
        ConversationRequestsCountQueryModels$ConversationRequestsCountModel conversationRequestsCountModel = (ConversationRequestsCountQueryModels$ConversationRequestsCountModel) graphQLResult.getData();
        // The interface marks pending_count nullable, so a response without it fails fast with
        // NullPointerException here. other_count is fetched by the query but never read.
        Preconditions.checkNotNull(conversationRequestsCountModel.getPendingCount());
        return Integer.valueOf(conversationRequestsCountModel.getPendingCount().getUnreadCount());
    }
}
