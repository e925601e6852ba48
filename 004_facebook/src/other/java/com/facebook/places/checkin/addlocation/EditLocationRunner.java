/*
 * Runs a location edit in two steps on one SimpleExecutor. submit sends EditLocationMethod through
 * the SingleMethodRunner, and only when that succeeds does fetchStoryThenSubmit query the story
 * again through EditLocationRunner$3. The caller's callback hears of a first-step failure directly
 * and gets the second step's outcome through the executor. EditLocationRunner$3 reads the
 * package-visible fields, and pause, resume and stop are forwarded to the shared executor.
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

import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * An EditLocationRunner runs the request to edit location.
 */
public class EditLocationRunner {
  private SimpleExecutor executor;
  EditLocationMethod editMethod;
  SingleMethodRunner methodRunner;
  FeedUnitPartialCache partialCache;
  GraphQLQueryExecutor queryExecutor;
  FetchGraphQLStoryMethod fetchStoryMethod;
  Clock clock;

  /**
   * Builds a new runner on each call, with its dependencies resolved from the injector.
   */
  public static EditLocationRunner getInstance(InjectorLike injector)  {
    return new EditLocationRunner(
        (SimpleExecutor) SimpleExecutor.getInstance(injector),
        (EditLocationMethod) EditLocationMethod.getInstance(),
        (FeedStoryMutator) FeedStoryMutator.getInstance(injector),
        (SingleMethodRunner) SingleMethodRunnerImpl.getInstance(injector),
        (FeedUnitPartialCache) FeedUnitPartialCache.getInstance(injector),
        (GraphQLQueryExecutor) GraphQLQueryExecutor.getInstance(injector),
        (FetchGraphQLStoryMethod) FetchGraphQLStoryMethod.getInstance(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public EditLocationRunner(
      SimpleExecutor executor,
      EditLocationMethod editMethod,
      FeedStoryMutator storyMutator,
      SingleMethodRunner methodRunner,
      FeedUnitPartialCache partialCache,
      GraphQLQueryExecutor queryExecutor,
      FetchGraphQLStoryMethod fetchStoryMethod,
      Clock clock) {
    this.executor = executor;
    this.editMethod = editMethod;
    this.methodRunner = methodRunner;
    this.partialCache = partialCache;
    this.clock = clock;
    this.queryExecutor = queryExecutor;
    this.fetchStoryMethod = fetchStoryMethod;
  }

  public final void submit(final EditLocationParams params, final FutureCallback<GraphQLStory> callback) {
    executor.execute(
        new Callable<Void>() {

          @Override
          public Void call() throws Exception {
            return methodRunner.run(editMethod, params);
          }
        },
        new FutureCallback<Void>() {

          @Override
          public void onSuccess(Void result) {
            // The refetch starts only after a successful edit, which keeps the two requests in
            // this order.
            fetchStoryThenSubmit(params, callback);
          }

          @Override
          public void onFailure(Throwable t) {
            // A failed edit skips the refetch and passes the error straight to the caller's
            // callback.
            callback.onFailure(t);
          }
        });
  }

  final void fetchStoryThenSubmit(final EditLocationParams editParams,
      final FutureCallback<GraphQLStory> callback) {
    // Fetches by story id with CHECK_SERVER_FOR_NEW_DATA; EditLocationRunner$3 later uses the same
    // params and request to get the cache writer.
    final FetchSingleStoryParams storyParams = new FetchSingleStoryParams(
        editParams.getStory().getId(),
        DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA);
    final GraphQLRequest request = fetchStoryMethod.getQueryRequest(storyParams);
    // The caller's callback goes to the executor directly, so it receives the refreshed story that
    // EditLocationRunner$3 returns.
    executor.execute(
        new EditLocationRunner$3(this, request, editParams, storyParams),
        callback);
  }

  /**
   * Called from the fragment's onPause, onResume and onStop; what each one does to the work is up
   * to SimpleExecutor.
   */
  public final void pause() {
    executor.pause();
  }

  public final void resume() {
    executor.resume();
  }

  public final void stop() {
    executor.stop();
  }
}
