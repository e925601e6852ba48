package com.facebook.messaging.media.upload;

import android.content.Context;
import android.net.Uri;

import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.tempfile.BackingFileResolver;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.videocodec.trimmer.VideoTrimmer;
import com.facebook.videocodec.trimmer.VideoTrimmerParams;

import java.io.File;
import java.io.FileNotFoundException;

import javax.inject.Inject;

/**
 * Runs the {@link MediaUploadOperationTypes#VIDEO_RESIZE} operations of the video resize queue:
 * a video the viewer trimmed in the video editor ({@link MediaResource.Source#TRIMMED_VIDEO},
 * with its trim points) is cut to that part into a file of its own, which is kept in
 * {@link MediaResizeCache} for the upload. The result is the resource to send (the video itself
 * when it is not trimmed).
 */
@UserScoped
public class MediaUploadVideoResizeHandler implements BlueServiceHandler {
  private final Context context;
  private final VideoTrimmer videoTrimmer;
  private final BackingFileResolver backingFileResolver;
  private final MediaResizeCache mediaResizeCache;

  @Inject
  public MediaUploadVideoResizeHandler(
      Context context,
      VideoTrimmer videoTrimmer,
      BackingFileResolver backingFileResolver,
      MediaResizeCache mediaResizeCache) {
    this.context = context;
    this.videoTrimmer = videoTrimmer;
    this.backingFileResolver = backingFileResolver;
    this.mediaResizeCache = mediaResizeCache;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    if (MediaUploadOperationTypes.VIDEO_RESIZE.equals(params.getType())) {
      MediaResource mediaResource =
          params.getBundle().getParcelable(MediaUploadOperationTypes.PARAM_MEDIA_RESOURCE);
      return OperationResult.forSuccess(resize(mediaResource));
    }
    throw new IllegalArgumentException("Unknown operation type: " + params.getType());
  }

  private MediaResource resize(MediaResource mediaResource) throws Exception {
    if (mediaResource.getSource() != MediaResource.Source.TRIMMED_VIDEO
        || mediaResource.getTrimEnd() <= mediaResource.getTrimStart()) {
      return mediaResource;
    }
    MediaResource resized = mediaResizeCache.getResized(mediaResource);
    if (resized != null) {
      return resized;
    }
    File file = backingFileResolver.getBackingFile(mediaResource.getUri());
    if (file == null) {
      throw new FileNotFoundException("No data for " + mediaResource.getUri());
    }
    File trimmedFile = MediaUploadPhotoResizeHandler.getResizedFile(context, mediaResource, ".mp4");
    // The trim runs on the trimmer's own thread; this queue's thread waits for it.
    videoTrimmer.trim(new VideoTrimmerParams(
        file,
        trimmedFile,
        mediaResource.getTrimStart(),
        mediaResource.getTrimEnd(),
        null)).get();
    int length = mediaResource.getTrimEnd() - mediaResource.getTrimStart();
    resized = MediaResource.builder()
        .from(mediaResource)
        .setUri(Uri.fromFile(trimmedFile))
        .setMimeType("video/mp4")
        .setTrimStart(0)
        .setTrimEnd(length)
        .setDuration(length)
        .build();
    mediaResizeCache.putResized(mediaResource, resized);
    return resized;
  }
}
