/*
 * Runs a location edit as two background steps on one SimpleExecutor and reports the refreshed
 * story to a single callback. editLocation submits the API call. On success the chained callback
 * calls fetchUpdatedStory, which submits a GraphQL refetch that also updates caches. The refetch's
 * result or error then reaches the caller's callback. Because both steps share the executor,
 * pause, resume and destroy act on whichever step is pending.
 */
package com.facebook.places.checkin.addlocation;

import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.feedcache.db.FeedUnitPartialCache;
import com.facebook.api.story.FetchSingleStoryParams;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.feed.protocol.FetchGraphQLStoryMethod;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.places.future.SimpleExecutor;
import com.google.common.util.concurrent.FutureCallback;

import javax.inject.Inject;

public class EditLocationRunner {
    /**
     * These package-private fields are read directly by the task classes in this package and are
     * set once in the constructor.
     */
    FeedUnitPartialCache feedUnitPartialCache;
    FetchGraphQLStoryMethod fetchGraphQLStoryMethod;
    SingleMethodRunner singleMethodRunner;
    EditLocationMethod editLocationMethod;
    private SimpleExecutor simpleExecutor;
    GraphQLQueryExecutor graphQLQueryExecutor;
    Clock clock;

    private static EditLocationRunner createInstance(InjectorLike injector) {
        return new EditLocationRunner(SimpleExecutor.getInstance(injector), EditLocationMethod.getInstance(injector), FeedStoryMutator.getInstance(injector), (SingleMethodRunner) SingleMethodRunnerImpl.getInstance(injector), FeedUnitPartialCache.getInstance(injector), GraphQLQueryExecutor.getInstance(injector), FetchGraphQLStoryMethod.getInstance(injector), (Clock) SystemClockMethodAutoProvider.getInstance(injector));
    }

    /**
     * Builds a new runner on every call; it is not cached here.
     */
    public static EditLocationRunner getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public EditLocationRunner(SimpleExecutor simpleExecutor, EditLocationMethod editLocationMethod, FeedStoryMutator feedStoryMutator, SingleMethodRunner singleMethodRunner, FeedUnitPartialCache feedUnitPartialCache, GraphQLQueryExecutor graphQLQueryExecutor, FetchGraphQLStoryMethod fetchGraphQLStoryMethod, Clock clock) {
        this.simpleExecutor = simpleExecutor;
        this.editLocationMethod = editLocationMethod;
        this.singleMethodRunner = singleMethodRunner;
        this.feedUnitPartialCache = feedUnitPartialCache;
        this.clock = clock;
        this.graphQLQueryExecutor = graphQLQueryExecutor;
        this.fetchGraphQLStoryMethod = fetchGraphQLStoryMethod;
    }

    public void editLocation(EditLocationParams fbParams, FutureCallback<GraphQLStory> callback) {
        // A failed first step goes straight to callback. A successful one only starts the refetch,
        // so callback gets a story only after both steps.
        this.simpleExecutor.submit(new EditLocationRunner$1(this, fbParams), new EditLocationRunner$2(this, fbParams, callback));
    }

    final void fetchUpdatedStory(EditLocationParams fbParams, FutureCallback<GraphQLStory> callback) {
        // The story is looked up by its id, with a freshness setting that checks the server for
        // new data, so the refetch reflects the edit.
        FetchSingleStoryParams fetchParams = new FetchSingleStoryParams(fbParams.getStory().getId(), DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA);
        GraphQLRequest request = this.fetchGraphQLStoryMethod.createRequest(fetchParams);
        // The caller's callback is attached to this second task, so its onSuccess receives the
        // rebuilt story that the task returns.
        this.simpleExecutor.submit(new EditLocationRunner$3(this, request, fbParams, fetchParams), callback);
    }

    public void pause() {
        this.simpleExecutor.pause();
    }

    public void resume() {
        this.simpleExecutor.resume();
    }

    public void destroy() {
        // Called from the dialog's onDestroy; pending steps are then cancelled rather than
        // finished.
        this.simpleExecutor.cancelAll();
    }
}
