/*
 * Checks the order between a caption edit's completion and the update of models kept by a
 * GraphQLQueryExecutor. A callback is subscribed for media p1 holding caption Old; a
 * MediaMutationGenerator is built on a single-thread executor that a first task blocks until the
 * listener on the edit's future is attached; then the executor is released and the subscribed
 * caption is recorded at the moment the future completes. Operations go through
 * BlueServiceOperationFactory from an injector whose runner sends to standIn, which the test
 * creates and @After stops.
 */
package com.facebook.photos.mediagallery.mutation;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLQueryScheduler;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLMedia$Builder;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.photos.data.PhotosDataModule;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.fasterxml.jackson.core.JsonFactory;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A caption edit sent through the photos queue to the server: when its future completes, the
 * models the query executor keeps already show the new caption.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaMutationGeneratorTest {
  /**
   * Static so StandInRunnerModule, built by the injector, can reach it; the test assigns it before
   * creating the injector.
   */
  static StandInServerProcess standIn;

  /** The photos queue's runner, sending to the stand-in server. */
  public static class StandInRunnerModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(BlueServiceOperationModule.class);
      // The runner for standIn is made while the module is configured, which is why standIn must
      // exist before the injector is created.
      bind(ApiMethodRunnerImpl.class).toInstance(new ApiMethodRunnerImpl(
          standIn.newMethodRunner(new FbObjectMapper(new JsonFactory()))));
      bind(ApiMethodRunner.class).to(ApiMethodRunnerImpl.class);
    }
  }

  @After
  public void stopStandIn() {
    standIn.stop();
  }

  @Test
  public void theKeptMediaShowsTheNewCaptionWhenTheEditCompletes() throws Exception {
    standIn = new StandInServerProcess();
    BlueServiceOperationFactory operations = BlueServiceOperationFactory.getInstance(
        FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
            ImmutableList.<Class<? extends Module>>of(StandInRunnerModule.class, PhotosDataModule.class)));
    GraphQLQueryExecutor queryExecutor =
        new GraphQLQueryExecutor(null, null, null, null, GraphQLQueryScheduler.getInstance(null));
    // Holds the caption the subscribed callback last received, starting at Old.
    final AtomicReference<String> caption = new AtomicReference<String>("Old");
    // Subscribes to updates of p1 with an initial result whose message is Old, so the executor
    // keeps a model for the edit to change.
    queryExecutor.subscribeToUpdates("p1", new GraphQLResult<GraphQLMedia>(
            new GraphQLMedia$Builder().setId("p1")
                .setMessage(GraphQLHelper.createTextWithEntities("Old")).build(),
            DataFreshnessResult.FROM_SERVER, 0),
        new FutureCallback<GraphQLResult<GraphQLMedia>>() {
          @Override
          public void onSuccess(GraphQLResult<GraphQLMedia> result) {
            // Each update delivered for p1 replaces the recorded caption.
            caption.set(result.getData().getMessage().getText());
          }

          @Override
          public void onFailure(Throwable t) {
          }
        });
    // The edit waits until the test listens for its completion.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    // Opened only after the completion listener is attached.
    final CountDownLatch listening = new CountDownLatch(1);
    // Occupies the executor's single thread, so any work the generator puts on it waits for the
    // latch and the edit cannot complete before edit.addListener runs.
    executor.execute(() -> {
      try {
        listening.await();
      } catch (InterruptedException e) {
        // Turns interruption into an unchecked failure, since a Runnable cannot throw checked
        // exceptions.
        throw new RuntimeException(e);
      }
    });
    MediaMutationGenerator generator = new MediaMutationGenerator(executor, queryExecutor,
        GraphQLQueryScheduler.getInstance(null), new MediaVisitorFactory(),
        new PhotosFuturesGenerator(operations));

    // Edits the caption of p1 to New.
    ListenableFuture<?> edit = generator.performMutation("p1", "New");
    final AtomicReference<String> captionAtCompletion = new AtomicReference<String>();
    final CountDownLatch completed = new CountDownLatch(1);
    // directExecutor runs the listener on the thread that completes the future, so the caption is
    // read at that moment and not later.
    edit.addListener(() -> {
      captionAtCompletion.set(caption.get());
      completed.countDown();
    }, MoreExecutors.directExecutor());
    // Releases the executor so the edit can proceed.
    listening.countDown();
    // Waits at most 10 seconds and throws if the edit failed.
    edit.get(10, TimeUnit.SECONDS);
    // The listener may still be running when get returns, so this waits for it too.
    completed.await(10, TimeUnit.SECONDS);

    // New here means the kept model was updated before the future completed.
    assertEquals("New", captionAtCompletion.get());
    executor.shutdown();
  }
}
