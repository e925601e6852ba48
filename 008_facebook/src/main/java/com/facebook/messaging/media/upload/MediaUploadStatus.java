/*
 * Immutable snapshot of one upload, built only through static factories that set just the fields
 * their state uses and leave the rest null. In-progress keeps stage and future, succeeded keeps
 * the result ID, failed keeps stage and cause, and paused keeps stage and future. The NOT_ACTIVE
 * constant, with every field but state null, stands for a resource with no upload.
 */
package com.facebook.messaging.media.upload;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.concurrent.Immutable;

/**
 * Immutable state of the upload as a combination of string, state and
 * failure (if applicable).
 */
@Immutable
public class MediaUploadStatus {
  public static enum State { NOT_ACTIVE, IN_PROGRESS, SUCCEEDED, FAILED, PAUSED }

  /**
   * Default object indicating that there is no active upload for this media
   * resource.
   */
  public static final MediaUploadStatus NOT_ACTIVE = new MediaUploadStatus(State.NOT_ACTIVE);

  /**
   * Read state first, since the other fields are null outside the states whose factories set them.
   */
  public final State state;
  public final String resultId;
  public final Throwable failure;
  public final ListenableFuture<MediaUploadStatus> uploadFuture;
  public final MediaUploadStatus$Stage stage;

  public static MediaUploadStatus inProgress(
      MediaUploadStatus$Stage stage, ListenableFuture<MediaUploadStatus> uploadFuture) {
    // Only the in-progress factory rejects a null future, throwing NullPointerException; paused
    // accepts one.
    Preconditions.checkNotNull(uploadFuture);
    return new MediaUploadStatus(State.IN_PROGRESS, null, stage, uploadFuture, null);
  }

  public static MediaUploadStatus succeeded(String resultId) {
    return new MediaUploadStatus(State.SUCCEEDED, resultId, null, null, null);
  }

  public static MediaUploadStatus failed(MediaUploadStatus$Stage stage, Throwable failure) {
    return new MediaUploadStatus(State.FAILED, null, stage, null, failure);
  }

  public static MediaUploadStatus paused(
      MediaUploadStatus$Stage stage, ListenableFuture<MediaUploadStatus> uploadFuture) {
    return new MediaUploadStatus(State.PAUSED, null, stage, uploadFuture, null);
  }

  private MediaUploadStatus(State state, String resultId, MediaUploadStatus$Stage stage,
      ListenableFuture<MediaUploadStatus> uploadFuture, Throwable failure) {
    this.state = state;
    this.resultId = resultId;
    this.uploadFuture = uploadFuture;
    this.stage = stage;
    this.failure = failure;
  }

  /**
   * Used only for the shared NOT_ACTIVE constant, so every field except state is null.
   */
  private MediaUploadStatus(State state) {
    this.state = state;
    this.resultId = null;
    this.failure = null;
    this.uploadFuture = null;
    this.stage = null;
  }
}
