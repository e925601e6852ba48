/*
 * Checks how MessageMediaUploadState.fromStatuses folds one message's upload statuses into a
 * single state. FAILED beats NOT_ALL_STARTED, which beats IN_PROGRESS, which beats SUCCEEDED,
 * whatever the list order, and an empty list gives NO_MEDIA. isComplete holds for NO_MEDIA and for
 * all-succeeded, but not for a failure.
 */
package com.facebook.messaging.media.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;

public class MessageMediaUploadStateTest {

  /**
   * An upload in progress whose future is never set.
   */
  private static MediaUploadStatus running() {
    return MediaUploadStatus.inProgress(
        MediaUploadStatus$Stage.UPLOADING, SettableFuture.<MediaUploadStatus>create());
  }

  @Test
  public void noStatusesMeansNoMedia() {
    MessageMediaUploadState state =
        MessageMediaUploadState.fromStatuses(ImmutableList.<MediaUploadStatus>of());
    // The shared NO_MEDIA constant itself is returned, not an equal copy.
    assertSame(MessageMediaUploadState.NO_MEDIA, state);
    assertTrue(state.isComplete());
  }

  @Test
  public void aFailureWinsOverEverythingElse() {
    MessageMediaUploadState state = MessageMediaUploadState.fromStatuses(ImmutableList.of(
        MediaUploadStatus.NOT_ACTIVE,
        running(),
        MediaUploadStatus.failed(MediaUploadStatus$Stage.UPLOADING, new RuntimeException())));
    assertEquals(MessageMediaUploadState.State.FAILED, state.state);
    // The state keeps every status it was given, not only the failed one.
    assertEquals(3, state.statuses.size());
    assertFalse(state.isComplete());
  }

  @Test
  public void anUnstartedUploadComesBeforeARunningOne() {
    // NOT_ACTIVE still decides from last place in the list, so order doesn't matter.
    assertEquals(
        MessageMediaUploadState.State.NOT_ALL_STARTED,
        MessageMediaUploadState.fromStatuses(
            ImmutableList.of(running(), MediaUploadStatus.NOT_ACTIVE)).state);
  }

  @Test
  public void runningOrPausedUploadsAreInProgress() {
    // A paused upload counts as in progress, and one success beside it doesn't make the message
    // succeed.
    assertEquals(
        MessageMediaUploadState.State.IN_PROGRESS,
        MessageMediaUploadState.fromStatuses(ImmutableList.of(
            MediaUploadStatus.succeeded("1"),
            MediaUploadStatus.paused(MediaUploadStatus$Stage.UPLOADING, null))).state);
  }

  @Test
  public void allSucceededIsComplete() {
    MessageMediaUploadState state = MessageMediaUploadState.fromStatuses(ImmutableList.of(
        MediaUploadStatus.succeeded("1"), MediaUploadStatus.succeeded("2")));
    assertEquals(MessageMediaUploadState.State.SUCCEEDED, state.state);
    assertTrue(state.isComplete());
  }
}
