package com.facebook.composer.publish.optimistic;

import android.content.Intent;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.composer.publish.common.ErrorDetails;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Tells the app, by local broadcasts, how a post from the composer is doing: its upload progress
 * on {@link #ACTION_PUBLISH_PROGRESS}, and how it ended on {@link #ACTION_PUBLISH_COMPLETE}, whose
 * {@link #EXTRA_RESULT} extra is the name of a {@link Result}.
 */
public class ComposerActivityBroadcaster {

  public static final String ACTION_PUBLISH_COMPLETE = "com.facebook.STREAM_PUBLISH_COMPLETE";
  public static final String ACTION_PUBLISH_PROGRESS = "com.facebook.STREAM_PUBLISH_PROGRESS";

  /** The name of the {@link Result}. */
  public static final String EXTRA_RESULT = "extra_result";
  /** The id the server gave the upload; only on success. */
  public static final String EXTRA_UPLOAD_ID = "extra_upload_id";
  /** The story the post made; only on success, and only when the server sent it. */
  public static final String EXTRA_STORY = "extra_story";
  /** The composer session the post came from. */
  public static final String EXTRA_SESSION_ID = "extra_session_id";
  /** The profile, page or group the post went to. */
  public static final String EXTRA_TARGET_ID = "extra_target_id";
  /** An {@link ErrorDetails}. */
  public static final String EXTRA_ERROR_DETAILS = "extra_error_details";
  /** Progress in tenths of a percent, 0 to 999. */
  public static final String EXTRA_PROGRESS = "extra_progress";

  /** How a post ended. */
  public enum Result {
    SUCCESS,
    CANCELLED,
    EXCEPTION
  }

  private final FbBroadcastManager broadcastManager;

  public static ComposerActivityBroadcaster getInstance(InjectorLike injector) {
    return new ComposerActivityBroadcaster(LocalFbBroadcastManager.getInstance(injector));
  }

  @Inject
  public ComposerActivityBroadcaster(FbBroadcastManager broadcastManager) {
    this.broadcastManager = broadcastManager;
  }

  public void broadcastProgress(String sessionId, long targetId, int progress) {
    Intent intent = new Intent(ACTION_PUBLISH_PROGRESS)
        .putExtra(EXTRA_SESSION_ID, sessionId)
        .putExtra(EXTRA_TARGET_ID, targetId)
        .putExtra(EXTRA_PROGRESS, progress);
    broadcastManager.sendBroadcast(intent);
  }

  public void broadcastResult(
      Result result,
      @Nullable String uploadId,
      @Nullable GraphQLStory story,
      String sessionId,
      long targetId,
      ErrorDetails errorDetails) {
    Intent intent = new Intent(ACTION_PUBLISH_COMPLETE)
        .putExtra(EXTRA_RESULT, result.name())
        .putExtra(EXTRA_SESSION_ID, sessionId)
        .putExtra(EXTRA_TARGET_ID, targetId)
        .putExtra(EXTRA_ERROR_DETAILS, errorDetails);
    if (uploadId != null) {
      intent.putExtra(EXTRA_UPLOAD_ID, uploadId);
    }
    if (story != null) {
      intent.putExtra(EXTRA_STORY, story);
    }
    broadcastManager.sendBroadcast(intent);
  }
}
