/*
 * Runs composer posts, edits and deletions as a filter in a service handler chain, and hands every
 * other operation on. handleOperation picks the work by operation type. Publishing reads its
 * inputs from the bundle and goes one of two ways: with media paths it queues a photo upload, and
 * without them it calls the publish method through a SingleMethodRunner. In the second case it
 * broadcasts the outcome, whether success or failure. Edits and deletions run their method, and
 * toResult turns the returned Boolean into an OperationResult. A runner is taken from the provider
 * on each call, not held as a field.
 */
package com.facebook.composer.publish;

import android.os.Bundle;

import com.facebook.api.feed.DeleteStoryMethod;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.composer.publish.common.ComposerPublishOperationTypes;
import com.facebook.composer.publish.common.ErrorDetails;
import com.facebook.composer.publish.optimistic.ComposerActivityBroadcaster;
import com.facebook.composer.publish.protocol.EditPostMethod;
import com.facebook.composer.publish.protocol.PublishPostMethod;
import com.facebook.composer.publish.protocol.PublishPostMethod$Params;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ipc.composer.protocol.EditPostParams;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.photos.upload.operation.UploadOperationFactory;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The link of the feed's (and timeline's) handler chain that runs the composer's posts against
 * the server: a status through PublishPostMethod (how it ended is broadcast, as an upload's is),
 * a post with photos as an upload of them through the upload manager, an edit of a post's text
 * through EditPostMethod, a deletion through DeleteStoryMethod. Every other operation goes on to
 * the next handler.
 */
public class ComposerPublishServiceHandler implements BlueServiceHandler.Filter {
  /**
   * Fixed operation types compared with equals in handleOperation.
   */
  private static final OperationType PUBLISH_POST =
      new OperationType(ComposerPublishOperationTypes.PUBLISH_POST);
  private static final OperationType EDIT_POST =
      new OperationType(ComposerPublishOperationTypes.EDIT_POST);
  private static final OperationType DELETE_POST =
      new OperationType(ComposerPublishOperationTypes.DELETE_POST);

  /**
   * get is called once per operation, so each request gets whatever runner the provider returns
   * then.
   */
  private final Provider<SingleMethodRunner> singleMethodRunnerProvider;
  private final EditPostMethod editPostMethod;
  private final DeleteStoryMethod deleteStoryMethod;
  private final PublishPostMethod publishPostMethod;
  private final ComposerActivityBroadcaster composerActivityBroadcaster;
  private final UploadManager uploadManager;
  private final UploadOperationFactory uploadOperationFactory;

  @Inject
  public ComposerPublishServiceHandler(
      Provider<SingleMethodRunner> singleMethodRunnerProvider,
      EditPostMethod editPostMethod,
      DeleteStoryMethod deleteStoryMethod,
      PublishPostMethod publishPostMethod,
      ComposerActivityBroadcaster composerActivityBroadcaster,
      UploadManager uploadManager,
      UploadOperationFactory uploadOperationFactory) {
    this.singleMethodRunnerProvider = singleMethodRunnerProvider;
    this.editPostMethod = editPostMethod;
    this.deleteStoryMethod = deleteStoryMethod;
    this.publishPostMethod = publishPostMethod;
    this.composerActivityBroadcaster = composerActivityBroadcaster;
    this.uploadManager = uploadManager;
    this.uploadOperationFactory = uploadOperationFactory;
  }

  /**
   * Builds a new handler each call from the injector's instances and a runner provider.
   */
  public static ComposerPublishServiceHandler getInstance(InjectorLike injector) {
    return new ComposerPublishServiceHandler(
        SingleMethodRunnerImpl.getProvider(injector),
        EditPostMethod.getInstance(injector),
        DeleteStoryMethod.getInstance(injector),
        PublishPostMethod.getInstance(injector),
        ComposerActivityBroadcaster.getInstance(injector),
        UploadManager.getInstance(injector),
        UploadOperationFactory.getInstance(injector));
  }

  /**
   * Creates the handler on the first get and returns the same one after; synchronized so only one
   * is made.
   */
  public static Lazy<ComposerPublishServiceHandler> getLazyInstance(final InjectorLike injector) {
    return new Lazy<ComposerPublishServiceHandler>() {
      private ComposerPublishServiceHandler instance;

      @Override
      public synchronized ComposerPublishServiceHandler get() {
        if (instance == null) {
          instance = getInstance(injector);
        }
        return instance;
      }
    };
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler next)
      throws Exception {
    OperationType type = params.getType();
    // Publish is split off into publishPost because it may start an upload or broadcast a result.
    if (PUBLISH_POST.equals(type)) {
      return publishPost(params);
    } else if (EDIT_POST.equals(type)) {
      // Null when the bundle lacks the key; it is passed to the runner as is.
      EditPostParams editPostParams =
          params.getBundle().getParcelable(ComposerPublishServiceHelper.EDIT_POST_PARAMS_KEY);
      // The runner's result goes to toResult, so only a result equal to TRUE counts as success.
      return toResult(singleMethodRunnerProvider.get()
          .run(editPostMethod, editPostParams, params.getCallerContext()), "edit");
    } else if (DELETE_POST.equals(type)) {
      // Read by the key the graph post service uses for deletion parameters.
      DeleteStoryMethod.Params deleteParams =
          params.getBundle().getParcelable(GraphPostService.DELETE_STORY_PARAMS);
      return toResult(singleMethodRunnerProvider.get()
          .run(deleteStoryMethod, deleteParams, params.getCallerContext()), "deletion");
    }
    // Only the three composer types stop here.
    return next.handleOperation(params);
  }

  /**
   * Returns a success with no post id when an upload is queued, and a success carrying the post id
   * when the post is made directly. Bundle getLong and getInt give 0 for absent keys, so a missing
   * target, place or rating reaches the server as 0.
   */
  private OperationResult publishPost(OperationParams params) throws Exception {
    Bundle bundle = params.getBundle();
    String sessionId = bundle.getString(ComposerPublishServiceHelper.SESSION_ID_KEY);
    long targetId = bundle.getLong(ComposerPublishServiceHelper.TARGET_ID_KEY);
    ArrayList<String> mediaPaths =
        bundle.getStringArrayList(ComposerPublishServiceHelper.MEDIA_PATHS_KEY);
    // Only a null list means "no media": an empty list still takes the upload path and queues an
    // upload with no paths.
    if (mediaPaths != null) {
      uploadManager.startUpload(uploadOperationFactory.createPhotoUploadOperation(targetId,
          mediaPaths,
          bundle.getString(ComposerPublishServiceHelper.MESSAGE_KEY),
          bundle.getString(ComposerPublishServiceHelper.PRIVACY_KEY),
          bundle.getString(ComposerPublishServiceHelper.TAGGED_IDS_KEY),
          bundle.getLong(ComposerPublishServiceHelper.PLACE_KEY),
          bundle.getString(ComposerPublishServiceHelper.MINUTIAE_ACTIVITY_KEY),
          bundle.getString(ComposerPublishServiceHelper.MINUTIAE_OBJECT_KEY),
          sessionId));
      // Returns at once; the upload runs under the upload manager, and this method does not wait
      // for it or broadcast.
      return OperationResult.forSuccess();
    }
    // Assigned only inside the try so the broadcast below runs only when the call returned.
    String postId;
    try {
      postId = singleMethodRunnerProvider.get().run(publishPostMethod,
          new PublishPostMethod$Params(targetId,
              bundle.getString(ComposerPublishServiceHelper.MESSAGE_KEY),
              bundle.getString(ComposerPublishServiceHelper.PRIVACY_KEY),
              bundle.getLong(ComposerPublishServiceHelper.PLACE_KEY),
              bundle.getString(ComposerPublishServiceHelper.MINUTIAE_ACTIVITY_KEY),
              bundle.getString(ComposerPublishServiceHelper.MINUTIAE_OBJECT_KEY),
              bundle.getInt(ComposerPublishServiceHelper.RATING_KEY)),
          params.getCallerContext());
    } catch (Exception e) {
      // Broadcasts the failure with the exception's message before rethrowing, so listeners learn
      // of it even though the caller also gets the exception.
      composerActivityBroadcaster.broadcastResult(ComposerActivityBroadcaster.Result.EXCEPTION,
          null, null, sessionId, targetId,
          new ErrorDetails.Builder().setErrorMessage(e.getMessage()).build());
      // Rethrown unchanged, so the service framework still sees the failure.
      throw e;
    }
    // The success broadcast carries the new post id and empty error details.
    composerActivityBroadcaster.broadcastResult(ComposerActivityBroadcaster.Result.SUCCESS,
        postId, null, sessionId, targetId, new ErrorDetails.Builder().build());
    // The post id is returned in the result as well as broadcast.
    return OperationResult.forSuccess(postId);
  }

  /**
   * Boolean.TRUE.equals treats null and FALSE alike as failure; for example a null result from an
   * edit gives API_ERROR with "The server did not take the edit".
   */
  private static OperationResult toResult(Boolean done, String what) {
    return Boolean.TRUE.equals(done)
        ? OperationResult.forSuccess()
        : OperationResult.forError(ErrorCode.API_ERROR, "The server did not take the " + what);
  }
}
