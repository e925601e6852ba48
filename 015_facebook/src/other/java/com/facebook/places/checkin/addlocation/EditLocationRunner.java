/*
 * Performs a story location edit in two background steps and reports the refreshed story to a
 * single callback. submitEdit posts the edit through the single-method runner. Only if that
 * succeeds does fetchUpdatedStory reload the story from the server, run it through the fetch
 * method's result handler and write its title and place to the partial feed cache. Both steps are
 * submitted to SimpleFutures, whose pause, resume and cancellation are exposed to the owner.
 */
package com.facebook.places.checkin.addlocation;

import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.feedcache.db.FeedUnitPartialCache;
import com.facebook.api.feedcache.db.GraphQLStoryPartial;
import com.facebook.api.story.FetchSingleStoryParams;
import com.facebook.common.time.Clock;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.feed.protocol.FetchGraphQLStoryMethod;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.places.future.SimpleFutures;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public class EditLocationRunner {
  private SimpleFutures simpleFutures;

  EditLocationMethod editMethod;

  FetchGraphQLStoryMethod fetchStoryMethod;

  SingleMethodRunner singleMethodRunner;

  FeedUnitPartialCache partialCache;
  Clock clock;
  GraphQLQueryExecutor queryExecutor;

  @Inject
  public EditLocationRunner(SimpleFutures simpleFutures,
      EditLocationMethod editMethod,
      FeedStoryMutator mutator,
      SingleMethodRunner singleMethodRunner,
      FeedUnitPartialCache partialCache,
      GraphQLQueryExecutor queryExecutor,
      FetchGraphQLStoryMethod fetchStoryMethod,
      Clock clock) {
    this.simpleFutures = simpleFutures;
    this.editMethod = editMethod;
    this.singleMethodRunner = singleMethodRunner;
    this.partialCache = partialCache;
    this.clock = clock;
    this.queryExecutor = queryExecutor;
    this.fetchStoryMethod = fetchStoryMethod;
  }

  /**
   * If the edit fails, the failure goes straight to the callback and no fetch happens; the
   * callback only gets a story after both steps succeed.
   */
  public void submitEdit(final EditLocationParams editParams,
      final FutureCallback<GraphQLStory> callback) {
    Callable<Void> callable = new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        singleMethodRunner.run(editMethod, editParams);
        return null;
      }
    };
    simpleFutures.submitTask(callable, new FutureCallback<Void>() {
      @Override
      public void onSuccess(Void ignored) {
        fetchUpdatedStory(editParams, callback);
      }

      @Override
      public void onFailure(Throwable t) {
        callback.onFailure(t);
      }
    });
  }

  final void fetchUpdatedStory(final EditLocationParams editParams,
      FutureCallback<GraphQLStory> callback) {
    // This will trigger a fetch story to get the updated place information.
    final FetchSingleStoryParams fetchParams = new FetchSingleStoryParams(
        editParams.getStory().id, DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA);
    final GraphQLRequest<GraphQLStory> request =
        fetchStoryMethod.createRequest(fetchParams);
    Callable<GraphQLStory> callable = new Callable<GraphQLStory>() {
      @Override
      public GraphQLStory call() throws Exception {
        // get() blocks the task's thread until the query finishes, which is why the fetch runs
        // inside a submitted task.
        GraphQLResult<GraphQLStory> resultStory =
            queryExecutor.execute(request, fetchStoryMethod.getResultHandler(
                fetchParams, request)).get();
        // The fetched story is given the original story's cacheId so it keeps the identity of the
        // story the edit began from.
        GraphQLStory feedStory = GraphQLStory$Builder.from(resultStory.getResult())
            .setCacheId(editParams.getStory().cacheId).build();
        GraphQLResult<GraphQLStory> toPostQueueResult =
            GraphQLResult.Builder.from(resultStory)
                .setResult(feedStory).build();
        // A fresh result handler processes the rebuilt result that carries the copied cache id,
        // not the raw server result.
        fetchStoryMethod.getResultHandler(fetchParams, request).handle(toPostQueueResult);

        // Update place data to the story partial
        GraphQLStoryPartial storyPartial = new GraphQLStoryPartial.Builder()
            .setCacheId(editParams.getStory().cacheId).setTimestamp(clock.now())
            .setTitle(feedStory.title).setExplicitPlace(Optional.fromNullable(feedStory.explicitPlace)).build();
        // The partial is stamped with clock.now(), and a null explicit place is stored as an
        // absent Optional, so a removed location is recorded as well.
        partialCache.update(storyPartial);
        return feedStory;
      }
    };
    // On success the callback receives feedStory, the story with the copied cache id.
    simpleFutures.submitTask(callable, callback);
  }

  public void pause() {
    // pause, resume and stop each delegate to SimpleFutures.
    simpleFutures.pauseDelivery();
  }

  public void resume() {
    simpleFutures.resumeDelivery();
  }

  public void stop() {
    simpleFutures.cancelAll();
  }

}
