package com.facebook.photos.tagging.upload.uploaders;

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
 * Helper class for uploading photo tags to the server.
 */
public class PhotoTagUploader {
  private final ApiMethodRunner apiMethodRunner;
  private final ExecutorService executor;

  private static PhotoTagUploader createInstance(InjectorLike injector) {
    return new PhotoTagUploader(
      ApiMethodRunnerImpl.getInstance(injector),
      ExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  /**
   * Builds a new uploader on every call. Nothing here is cached or shared between callers.
   */
  public static PhotoTagUploader getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public PhotoTagUploader(
    ApiMethodRunner apiMethodRunner,
    @BackgroundExecutorService ExecutorService executor) {
    this.apiMethodRunner = apiMethodRunner;
    this.executor = executor;
  }

  /**
   * Uploads the provided tags to the server for the photo with the provided ID.
   *
   * @param photoId Photo ID string of the photo that will be tagged.
   * @param tags List of {@link Tag}s that should be uploaded for the given photo.
   * @return {@link ListenableFuture} that will be set to the result of the upload.
   */
  public ListenableFuture<Boolean> uploadTags(String photoId, List<Tag> tags) {
    // Each call queues its own background task, even for the same photo. Repeated calls can
    // therefore upload the same tags twice.
    return queueUpload(photoId, tags);
  }

  /**
   * Creates a new upload and queues it up for upload with the given parameters.
   *
   * @param photoId Photo ID string for the photo that will be tagged.
   * @param tags List of {@link Tag}s that will be used to tag the photo.
   * @return {@link ListenableFuture} that will be set to the result of the upload.
   */
  private ListenableFuture<Boolean> queueUpload(String photoId, List<Tag> tags) {
    // The future is handed to the runnable and returned before the upload has run. Callers must
    // wait on it, not on this method.
    SettableFuture<Boolean> future = SettableFuture.create();
    executor.execute(new SinglePhotoTagUploadRunnable(apiMethodRunner, future, photoId, tags));
    return future;
  }
}
