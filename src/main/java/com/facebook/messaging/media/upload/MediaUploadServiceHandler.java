package com.facebook.messaging.media.upload;

import android.net.Uri;

import com.facebook.auth.userscope.UserScoped;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.common.tempfile.BackingFileResolver;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.ui.media.attachments.MediaResource;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.CancellationException;

import javax.inject.Inject;

/**
 * Runs the {@link MediaUploadOperationTypes#MEDIA_UPLOAD} operations of the media upload queue:
 * sends the media of a message, or the resized copy the resize queues made of it, and results in
 * the id of the media on the server. A video that {@link MediaChunkedUploadManager} takes is
 * sent in chunks, and ended by the call that names their session. An upload that is cancelled through
 * {@link MediaUploadStateHelper} while it runs ends in a CancellationException.
 */
@UserScoped
public class MediaUploadServiceHandler implements BlueServiceHandler {
  private final MediaUploadMethod mediaUploadMethod;
  private final MediaChunkedUploadManager mediaChunkedUploadManager;
  private final ViewerContextManager viewerContextManager;
  private final ApiMethodRunner apiMethodRunner;
  private final MediaResizeCache mediaResizeCache;
  private final MediaUploadStateHelper mediaUploadStateHelper;
  private final BackingFileResolver backingFileResolver;
  private final FbBroadcastManager localBroadcastManager;

  @Inject
  public MediaUploadServiceHandler(
      MediaUploadMethod mediaUploadMethod,
      MediaChunkedUploadManager mediaChunkedUploadManager,
      ViewerContextManager viewerContextManager,
      ApiMethodRunner apiMethodRunner,
      MediaResizeCache mediaResizeCache,
      MediaUploadStateHelper mediaUploadStateHelper,
      BackingFileResolver backingFileResolver,
      @LocalBroadcast FbBroadcastManager localBroadcastManager) {
    this.mediaUploadMethod = mediaUploadMethod;
    this.mediaChunkedUploadManager = mediaChunkedUploadManager;
    this.viewerContextManager = viewerContextManager;
    this.apiMethodRunner = apiMethodRunner;
    this.mediaResizeCache = mediaResizeCache;
    this.mediaUploadStateHelper = mediaUploadStateHelper;
    this.backingFileResolver = backingFileResolver;
    this.localBroadcastManager = localBroadcastManager;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    if (MediaUploadOperationTypes.MEDIA_UPLOAD.equals(params.getType())) {
      MediaResource mediaResource =
          params.getBundle().getParcelable(MediaUploadOperationTypes.PARAM_MEDIA_RESOURCE);
      return OperationResult.forSuccess(upload(mediaResource));
    }
    throw new IllegalArgumentException("Unknown operation type: " + params.getType());
  }

  private String upload(MediaResource mediaResource) throws Exception {
    // A photo or video made smaller (or trimmed) by the resize queues is sent in its place.
    MediaResource resized = mediaResizeCache.getResized(mediaResource);
    MediaResource toSend = toLocalFile(resized != null ? resized : mediaResource);
    String operationId = getOperationId(mediaResource);
    if (!mediaUploadStateHelper.startOperation(operationId)) {
      throw new CancellationException("Upload of " + mediaResource.getUri() + " was cancelled");
    }
    localBroadcastManager.sendBroadcast(MediaUploadEvents.createProgressEvent(mediaResource, 0d));
    String mediaFbId;
    if (mediaChunkedUploadManager.shouldUseChunkedUpload(operationId, toSend)) {
      // The chunks are tracked under the operation id, so a cancel stops them too.
      mediaFbId = mediaChunkedUploadManager.uploadInChunks(
          operationId, toSend, viewerContextManager.getViewerContext());
    } else {
      mediaFbId = apiMethodRunner.run(
          mediaUploadMethod,
          new MediaUploadMethod$Params(toSend, 0, false, null),
          new ApiMethodRunnerParams());
    }
    // A cancel that came while the media was sent wins: the id is not handed on.
    if (!mediaUploadStateHelper.finishOperation(operationId)) {
      throw new CancellationException("Upload of " + mediaResource.getUri() + " was cancelled");
    }
    localBroadcastManager.sendBroadcast(MediaUploadEvents.createCompleteEvent(mediaResource));
    return mediaFbId;
  }

  /**
   * The id under which {@link MediaUploadStateHelper} tracks the upload of the resource: the
   * message it is sent with and its upload key, so the same media in a new message is sent anew.
   */
  static String getOperationId(MediaResource mediaResource) {
    return mediaResource.getRequestId() + ":" + MediaUploadKey.fromMediaResource(mediaResource);
  }

  // Media from a content provider is sent from the local copy of its data.
  private MediaResource toLocalFile(MediaResource mediaResource) throws FileNotFoundException {
    if (mediaResource.getLocalPath() != null) {
      return mediaResource;
    }
    File file = backingFileResolver.getBackingFile(mediaResource.getUri());
    if (file == null) {
      throw new FileNotFoundException("No data for " + mediaResource.getUri());
    }
    return MediaResource.builder().from(mediaResource).setUri(Uri.fromFile(file)).build();
  }
}
