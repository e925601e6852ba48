package com.facebook.photos.tagging.delete.deleters;

import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.ExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.base.tagging.Tag;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Implementation for deleting tags of a photo in the background.
 */
public class PhotoTagDeleter {

  private final ApiMethodRunner apiMethodRunner;
  private final ExecutorService executor;

  private static PhotoTagDeleter createInstance(InjectorLike injector) {
    return new PhotoTagDeleter(
        (ApiMethodRunner) ApiMethodRunnerImpl.getInstance(injector),
        ExecutorService_BackgroundExecutorServiceMethodAutoProvider
            .getInstance(injector));
  }

  /**
   * Each call builds a new deleter with its own references to the runner and executor.
   */
  public static PhotoTagDeleter getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public PhotoTagDeleter(
      ApiMethodRunner apiMethodRunner,
      @BackgroundExecutorService ExecutorService executor) {
    this.apiMethodRunner = apiMethodRunner;
    this.executor = executor;
  }

  /**
   * Schedules the tag to be deleted in the execution queue and return a future mapping to
   * its result
   * @param fbid the fbid of the photo
   * @param tags the tags to delete
   * @return the future
   */
  public ListenableFuture<Boolean> deleteTags(String fbid, List<Tag> tags) {
    // This returns at once, and the future completes only when the runnable sets it.
    return scheduleDeletion(fbid, tags);
  }

  /**
   * Schedule the tag to be deleted
   * @param fbid the fbid of the photo
   * @param tags the tags to delete
   * @return the future
   */
  private ListenableFuture<Boolean> scheduleDeletion(String fbid, List<Tag> tags) {
    // Everything is a single photo delete.
    SettableFuture<Boolean> deletionFuture = SettableFuture.create();
    // Completing deletionFuture is left to the runnable. If the executor rejects the task,
    // RejectedExecutionException reaches the caller and no future is returned.
    executor.execute(
        new SinglePhotoTagDeleteRunnable(apiMethodRunner, deletionFuture, fbid, tags));

    return deletionFuture;
  }
}
