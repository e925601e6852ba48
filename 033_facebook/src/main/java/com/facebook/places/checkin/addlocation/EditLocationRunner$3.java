/*
 * Fetches the story again after an edit and pushes the result into local caches. It waits on the
 * GraphQL query and rebuilds the returned story with the edited story's cache id. It feeds that
 * copy through the fetch method's result handler and records a partial-cache entry with page id,
 * explicit place and the current time. The rebuilt story is the task's result.
 */
package com.facebook.places.checkin.addlocation;

import com.facebook.api.feedcache.db.GraphQLStoryPartial;
import com.facebook.api.story.FetchSingleStoryParams;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.google.common.base.Optional;

import java.util.concurrent.Callable;

class EditLocationRunner$3 implements Callable {
    final EditLocationParams params;
    final FetchSingleStoryParams fetchParams;
    final GraphQLRequest request;
    final EditLocationRunner runner;

    EditLocationRunner$3(EditLocationRunner runner, GraphQLRequest graphQLRequest, EditLocationParams editLocationParams, FetchSingleStoryParams fetchSingleStoryParams) {
        this.runner = runner;
        this.request = graphQLRequest;
        this.params = editLocationParams;
        this.fetchParams = fetchSingleStoryParams;
    }

    @Override
    public Object call() throws Exception {
        // get() waits on this worker thread until the query completes; a failure comes out of call
        // as an exception.
        GraphQLResult graphQLResult = (GraphQLResult) this.runner.graphQLQueryExecutor.execute(this.request).get();
        // The cache id is taken from the story being edited, not from the server result.
        GraphQLStory freshStory = GraphQLStory$Builder.fromStory((GraphQLStory) graphQLResult.getData()).setCacheId(this.params.getStory().getCacheId()).build();
        this.runner.fetchGraphQLStoryMethod.getResultHandler(this.fetchParams, this.request).handle(GraphQLResult.Builder.from(graphQLResult).setData(freshStory).build());
        // Optional.fromNullable stores a story without an explicit place as an absent value
        // instead of null.
        this.runner.feedUnitPartialCache.put(new GraphQLStoryPartial.Builder().setStoryId(this.params.getStory().getCacheId()).setTimestampMs(this.runner.clock.now()).setPageId(freshStory.getPageId()).setExplicitPlace(Optional.fromNullable(freshStory.getExplicitPlace())).build());
        return freshStory;
    }
}
