/*
 * Packages one tag upload for an executor. run returns nothing, so the caller learns the outcome
 * only through the SettableFuture it passed in.
 */
package com.facebook.photos.tagging.upload.uploaders;

import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.tagging.upload.protocol.TagUploadMethod;
import com.facebook.photos.tagging.upload.protocol.TagUploadParams;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

/**
 * Adds the tags of one photo on the server, and sets the future to the server's answer (or to
 * the failure).
 */
class SinglePhotoTagUploadRunnable implements Runnable {
  private final ApiMethodRunner apiMethodRunner;
  private final SettableFuture<Boolean> future;
  private final String photoId;
  private final List<Tag> tags;

  SinglePhotoTagUploadRunnable(
      ApiMethodRunner apiMethodRunner,
      SettableFuture<Boolean> future,
      String photoId,
      List<Tag> tags) {
    this.apiMethodRunner = apiMethodRunner;
    this.future = future;
    this.photoId = photoId;
    this.tags = tags;
  }

  @Override
  public void run() {
    try {
      // The boolean that the runner returns for a fresh TagUploadMethod becomes the future's
      // value.
      future.set(apiMethodRunner.run(new TagUploadMethod(), new TagUploadParams(photoId, tags)));
    } catch (Exception e) {
      // Any Exception, checked or runtime, goes to the future so that waiters see the failure
      // instead of blocking; Errors are not caught here.
      future.setException(e);
    }
  }
}
