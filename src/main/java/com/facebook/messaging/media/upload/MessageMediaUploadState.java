package com.facebook.messaging.media.upload;

import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

/**
 * Where the uploads of one message's media stand taken together, worked out from the status of
 * each of its attachments' uploads.
 */
@Immutable
public class MessageMediaUploadState {

  public enum State {
    /** The message has no media to upload. */
    NO_MEDIA,
    /** At least one upload has not been started. */
    NOT_ALL_STARTED,
    /** Every upload has started and at least one is still running or paused. */
    IN_PROGRESS,
    /** Every upload succeeded; the message can be sent. */
    SUCCEEDED,
    /** At least one upload failed; the message cannot be sent as it is. */
    FAILED
  }

  public static final MessageMediaUploadState NO_MEDIA =
      new MessageMediaUploadState(State.NO_MEDIA, ImmutableList.<MediaUploadStatus>of());

  public final State state;
  /** The status of each attachment's upload, in the order of the message's attachments. */
  public final ImmutableList<MediaUploadStatus> statuses;

  private MessageMediaUploadState(State state, ImmutableList<MediaUploadStatus> statuses) {
    this.state = state;
    this.statuses = statuses;
  }

  /**
   * Combines the statuses of a message's uploads: a failure wins over everything, then an upload
   * not started, then one still running or paused; only all succeeded gives SUCCEEDED.
   */
  public static MessageMediaUploadState fromStatuses(Iterable<MediaUploadStatus> statuses) {
    ImmutableList<MediaUploadStatus> list = ImmutableList.copyOf(statuses);
    if (list.isEmpty()) {
      return NO_MEDIA;
    }
    boolean anyNotStarted = false;
    boolean anyRunning = false;
    for (MediaUploadStatus status : list) {
      switch (status.state) {
        case FAILED:
          return new MessageMediaUploadState(State.FAILED, list);
        case NOT_ACTIVE:
          anyNotStarted = true;
          break;
        case IN_PROGRESS:
        case PAUSED:
          anyRunning = true;
          break;
        case SUCCEEDED:
        default:
          break;
      }
    }
    if (anyNotStarted) {
      return new MessageMediaUploadState(State.NOT_ALL_STARTED, list);
    }
    if (anyRunning) {
      return new MessageMediaUploadState(State.IN_PROGRESS, list);
    }
    return new MessageMediaUploadState(State.SUCCEEDED, list);
  }

  public boolean isComplete() {
    return state == State.SUCCEEDED || state == State.NO_MEDIA;
  }
}
