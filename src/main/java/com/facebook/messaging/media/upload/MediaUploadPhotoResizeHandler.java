package com.facebook.messaging.media.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.auth.userscope.UserScoped;
import com.facebook.bitmaps.BitmapUtils;
import com.facebook.bitmaps.Dimension;
import com.facebook.bitmaps.ImageResizer;
import com.facebook.common.tempfile.BackingFileResolver;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.ui.media.attachments.MediaResource;

import java.io.File;
import java.io.FileNotFoundException;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Runs the {@link MediaUploadOperationTypes#PHOTO_RESIZE} operations of the photo resize queue:
 * makes a JPEG copy of a message's photo, upright and no larger than
 * {@link #MAX_PHOTO_DIMENSION} on either side ({@link #MAX_HIGH_QUALITY_PHOTO_DIMENSION} where
 * high quality photos are on), and keeps it in {@link MediaResizeCache}, where
 * the upload takes it from. The result is the resource to send (the photo itself when it is
 * small and upright already).
 */
@UserScoped
public class MediaUploadPhotoResizeHandler implements BlueServiceHandler {
  static final int MAX_PHOTO_DIMENSION = 960;
  static final int MAX_HIGH_QUALITY_PHOTO_DIMENSION = 2048;
  private static final int JPEG_QUALITY = 80;
  static final String RESIZED_MEDIA_DIR = "media_upload";

  private final Context context;
  private final ImageResizer imageResizer;
  private final BitmapUtils bitmapUtils;
  private final BackingFileResolver backingFileResolver;
  private final MediaResizeCache mediaResizeCache;
  private final Provider<Boolean> isHighQualityImageSendEnabled;

  @Inject
  public MediaUploadPhotoResizeHandler(
      Context context,
      ImageResizer imageResizer,
      BitmapUtils bitmapUtils,
      BackingFileResolver backingFileResolver,
      MediaResizeCache mediaResizeCache,
      @IsHighQualityImageSendEnabled Provider<Boolean> isHighQualityImageSendEnabled) {
    this.context = context;
    this.imageResizer = imageResizer;
    this.bitmapUtils = bitmapUtils;
    this.backingFileResolver = backingFileResolver;
    this.mediaResizeCache = mediaResizeCache;
    this.isHighQualityImageSendEnabled = isHighQualityImageSendEnabled;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    if (MediaUploadOperationTypes.PHOTO_RESIZE.equals(params.getType())) {
      MediaResource mediaResource =
          params.getBundle().getParcelable(MediaUploadOperationTypes.PARAM_MEDIA_RESOURCE);
      return OperationResult.forSuccess(resize(mediaResource));
    }
    throw new IllegalArgumentException("Unknown operation type: " + params.getType());
  }

  private MediaResource resize(MediaResource mediaResource) throws Exception {
    MediaResource resized = mediaResizeCache.getResized(mediaResource);
    if (resized != null) {
      return resized;
    }
    File file = backingFileResolver.getBackingFile(mediaResource.getUri());
    if (file == null) {
      throw new FileNotFoundException("No data for " + mediaResource.getUri());
    }
    String path = file.getPath();
    int rotation = BitmapUtils.getRotationFromFile(path);
    Dimension size = BitmapUtils.getImageDimensions(path);
    int maxDimension = isHighQualityImageSendEnabled.get()
        ? MAX_HIGH_QUALITY_PHOTO_DIMENSION
        : MAX_PHOTO_DIMENSION;
    if (rotation == 0
        && size.width <= maxDimension
        && size.height <= maxDimension
        && "image/jpeg".equals(mediaResource.getMimeType())) {
      return mediaResource;
    }
    // A photo smaller than the bound keeps its size; it is only turned upright or made a JPEG.
    int bound = Math.min(maxDimension, Math.max(size.width, size.height));
    Bitmap bitmap = imageResizer.resize(path, rotation, bound, bound, true);
    File resizedFile = getResizedFile(context, mediaResource, ".jpg");
    try {
      bitmapUtils.compressToFile(bitmap, Bitmap.CompressFormat.JPEG, JPEG_QUALITY, resizedFile);
    } finally {
      bitmap.recycle();
    }
    resized = MediaResource.builder()
        .from(mediaResource)
        .setUri(Uri.fromFile(resizedFile))
        .setMimeType("image/jpeg")
        .build();
    mediaResizeCache.putResized(mediaResource, resized);
    return resized;
  }

  /** The file of the copy made of the resource: one per upload key, in the app's cache. */
  static File getResizedFile(Context context, MediaResource mediaResource, String suffix) {
    File directory = new File(context.getCacheDir(), RESIZED_MEDIA_DIR);
    directory.mkdirs();
    return new File(
        directory,
        Integer.toHexString(MediaUploadKey.fromMediaResource(mediaResource).hashCode()) + suffix);
  }
}
