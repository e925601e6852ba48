/*
 * Runs the paged GraphQL query for a thread's shared images and reports each page to a listener.
 * fetchImages stores the listener in a field, builds the request for the thread and cursor, and
 * submits it through TasksManager under the thread's key string. The task's callable runs the
 * query on queryExecutor, and SharedImageHistoryRequestCallback reads the listener field when the
 * result or failure arrives. There is one listener field, so each fetchImages call replaces the
 * listener that later results are delivered to.
 */
package com.facebook.orca.sharedimagelog;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.sharedimagelog.gqlrequest.SharedImageHistoryRequestFactory;
import com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import junit.framework.Assert;

public class SharedImageHistoryFetcher {
    private static final Class<?> TAG = SharedImageHistoryFetcher.class;

    private SharedImageHistoryRequestFactory requestFactory;
    private Executor executor;
    private Resources resources;
    private TasksManager<String> tasksManager;
    /**
     * Shared with SharedImageHistoryRequestCallback, which delivers page results and errors to
     * whatever listener is stored here when they arrive.
     */
    SharedImageHistoryFetcher$Listener listener;
    /**
     * Used by the request callable to run the query.
     */
    GraphQLQueryExecutor queryExecutor;

    private static SharedImageHistoryFetcher create(InjectorLike injector) {
        return new SharedImageHistoryFetcher(
                GraphQLQueryExecutor.getInstance(injector),
                (SharedImageHistoryRequestFactory) SharedImageHistoryRequestFactory.getInstance(injector),
                ResourcesMethodAutoProvider.getInstance(injector),
                ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
                TasksManager.getInstance(injector));
    }

    public static SharedImageHistoryFetcher getInstance(InjectorLike injector) {
        return create(injector);
    }

    @Inject
    public SharedImageHistoryFetcher(GraphQLQueryExecutor queryExecutor,
            SharedImageHistoryRequestFactory requestFactory,
            Resources resources,
            @ForUiThread Executor executor,
            TasksManager tasksManager) {
        this.queryExecutor = queryExecutor;
        this.requestFactory = requestFactory;
        this.executor = executor;
        this.resources = resources;
        this.tasksManager = tasksManager;
    }

    public final void fetchImages(ThreadKey threadKey, String cursor, SharedImageHistoryFetcher$Listener listener) {
        // A null listener fails the assertion before any request is sent.
        Assert.assertNotNull(listener);
        this.listener = listener;

        int pixelWidth = resources.getDimensionPixelSize(
                R.dimen.orca_group_image_history_image_size);

        GraphQLRequest request = requestFactory.createRequest(threadKey, cursor);
        // Requests are keyed by the thread's key string, so every page for one thread uses the
        // same task key.
        submitRequest(request, threadKey.toKeyString());
    }

    private void submitRequest(GraphQLRequest request, String key) {
        tasksManager
                .runTask(key, createRequestCallable(request),
                        new SharedImageHistoryFetcher$SharedImageHistoryRequestCallback(this));
    }

    /**
     * The query is only sent when the returned callable is called, which submitRequest leaves to
     * TasksManager; the callable returns the query's future.
     */
    private Callable<ListenableFuture<GraphQLResult<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel>>> createRequestCallable(
            final GraphQLRequest request) {
        return new Callable() {
            @Override
            public Object call() {
                return executeRequest();
            }

            private ListenableFuture<GraphQLResult<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel>> executeRequest() {
                return queryExecutor.execute(request);
            }
        };
    }
}
