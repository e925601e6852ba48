package com.facebook.composer.publish;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.composer.publish.common.ComposerPublishOperationTypes;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ipc.composer.protocol.EditPostParams;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Hands what the composer returned (its result intent) to the posting queue, and edits of posts
 * too. The futures complete when the post is on the server.
 */
public class ComposerPublishServiceHelper {
  public static final String EDIT_POST_PARAMS_KEY = "publishEditPostParamsKey";

  /**
   * What a composer's result carries for {@link #publish}: its session, text, target, audience,
   * place, minutiae, media, tagged people and a review's rating.
   */
  public static final String SESSION_ID_KEY = "extra_composer_session_id";
  public static final String MESSAGE_KEY = "extra_composer_message";
  /** The profile, page or group the post goes to; none for the viewer's own timeline. */
  public static final String TARGET_ID_KEY = "extra_composer_target_id";
  /** The privacy option's legacy Graph API JSON; none for the target's default audience. */
  public static final String PRIVACY_KEY = "extra_composer_privacy";
  /** The page id of the place checked in at; none without a place. */
  public static final String PLACE_KEY = "extra_composer_place_id";
  /** What the user is doing: the minutiae's activity id and its object's id. */
  public static final String MINUTIAE_ACTIVITY_KEY = "extra_composer_minutiae_activity_id";
  public static final String MINUTIAE_OBJECT_KEY = "extra_composer_minutiae_object_id";
  /** The files of the photos posted (a string list); none for a post without media. */
  public static final String MEDIA_PATHS_KEY = "extra_composer_media_paths";
  /** The ids of the people tagged in the post, comma-separated; none when nobody is. */
  public static final String TAGGED_IDS_KEY = "extra_composer_tagged_ids";
  /** The stars of a review (1 to 5); none for a post that rates nothing. */
  public static final String RATING_KEY = "extra_composer_rating";

  private final BlueServiceOperationFactory operationFactory;

  @Inject
  public ComposerPublishServiceHelper(BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  public static ComposerPublishServiceHelper getInstance(InjectorLike injector) {
    return new ComposerPublishServiceHelper(DefaultBlueServiceOperationFactory.getInstance(injector));
  }

  public static Lazy<ComposerPublishServiceHelper> getLazy(final InjectorLike injector) {
    return new Lazy<ComposerPublishServiceHelper>() {
      private ComposerPublishServiceHelper instance;

      @Override
      public synchronized ComposerPublishServiceHelper get() {
        if (instance == null) {
          instance = getInstance(injector);
        }
        return instance;
      }
    };
  }

  /** Posts the status or share that the composer's result describes. */
  public ListenableFuture<OperationResult> publish(Intent composerResult) {
    return start(ComposerPublishOperationTypes.PUBLISH_POST, composerResult);
  }

  /** Posts the photos and videos that the composer's result carries. */
  public ListenableFuture<OperationResult> uploadMedia(Intent composerResult) {
    return start(ComposerPublishOperationTypes.PUBLISH_PHOTO, composerResult);
  }

  public ListenableFuture<OperationResult> editPost(EditPostParams params) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(EDIT_POST_PARAMS_KEY, params);
    return operationFactory.newInstance(ComposerPublishOperationTypes.EDIT_POST, bundle).start();
  }

  private ListenableFuture<OperationResult> start(String type, @Nullable Intent composerResult) {
    Bundle bundle = new Bundle();
    if (composerResult != null && composerResult.getExtras() != null) {
      bundle.putAll(composerResult.getExtras());
    }
    return operationFactory.newInstance(type, bundle).start();
  }
}
