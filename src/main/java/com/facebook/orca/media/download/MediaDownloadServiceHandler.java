/*
 * Saves media for two operation types. handleOperation picks the public folder from the type and
 * makes sure it exists. It then derives a file name from the source URI, streams the source into
 * that file and returns the file's URI. Web sources are read through URL, and all others through
 * the content resolver of the injected context.
 */
package com.facebook.orca.media.download;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.InjectorLike;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.inject.Inject;

/**
 * Runs the media download queue: saves the photo or video at the operation's URI (a web, file or
 * content URI) to the device's public pictures or movies folder, and answers the saved file's
 * URI.
 */
public class MediaDownloadServiceHandler implements BlueServiceHandler {
  public static final OperationType PHOTO_DOWNLOAD = new OperationType("photo_download");
  public static final OperationType VIDEO_DOWNLOAD = new OperationType("video_download");
  /** The bundle key of the URI of the media to save. */
  public static final String PARAM_URI = "uri";

  private final Context context;

  @Inject
  public MediaDownloadServiceHandler(Context context) {
    this.context = context;
  }

  public static MediaDownloadServiceHandler getInstance(InjectorLike injector) {
    return new MediaDownloadServiceHandler(injector.getInstance(Context.class));
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    String folder;
    if (PHOTO_DOWNLOAD.equals(type)) {
      folder = Environment.DIRECTORY_PICTURES;
    } else if (VIDEO_DOWNLOAD.equals(type)) {
      folder = Environment.DIRECTORY_MOVIES;
    } else {
      // Any other operation type is rejected before any folder, file or stream is touched.
      throw new IllegalArgumentException("Unknown operation type: " + type);
    }
    // The bundle must carry a Uri under PARAM_URI; the calls below use source without a null
    // check.
    Uri source = params.getBundle().getParcelable(PARAM_URI);
    File directory = Environment.getExternalStoragePublicDirectory(folder);
    // mkdirs is tried only when the folder is missing, and an IOException stops the operation if
    // that fails too.
    if (!directory.isDirectory() && !directory.mkdirs()) {
      throw new IOException("Cannot make " + directory);
    }
    String name = source.getLastPathSegment();
    // Keeping only the last name part drops any directory parts, so the file lands inside the
    // folder; a segment "a/b.jpg" gives "b.jpg".
    name = name == null ? null : new File(name).getName();
    // Empty, "." and ".." would name the folder or its parent, so they fall back to a time-based
    // name such as media_ followed by the current milliseconds.
    if (name != null && (name.isEmpty() || name.equals(".") || name.equals(".."))) {
      name = null;
    }
    // A file of the same name is overwritten, because FileOutputStream truncates an existing file.
    File target = new File(directory, name == null ? "media_" + System.currentTimeMillis() : name);
    // Only http and https go through URL; file and content URIs go through the content resolver.
    InputStream in = "http".equals(source.getScheme()) || "https".equals(source.getScheme())
        ? new URL(source.toString()).openStream()
        : context.getContentResolver().openInputStream(source);
    // Each stream is closed in its own finally, output before input, so a failed copy still closes
    // both.
    try {
      OutputStream out = new FileOutputStream(target);
      try {
        ByteStreams.copy(in, out);
      } finally {
        out.close();
      }
    } finally {
      in.close();
    }
    return OperationResult.forSuccess(Uri.fromFile(target));
  }
}
