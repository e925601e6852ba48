/*
 * Reads a video's duration, frame size, rotation and bit rate through MediaMetadataRetriever, and
 * its byte size from the file or the content resolver, then packs them into a VideoMetadata.
 * getInstance keeps one shared extractor built on the application context. Each extract call opens
 * its own retriever, reads every key through readLong and releases the retriever in finally. Any
 * RuntimeException from the retriever or from the size lookup reaches the caller as an
 * IOException.
 */
package com.facebook.videocodec.extract;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.facebook.inject.InjectorLike;
import com.facebook.videocodec.base.VideoMetadata;
import com.facebook.videocodec.base.VideoMetadataExtractor;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads a video's metadata with the platform's media retriever, from a file or content uri.
 */
@Singleton
public class DefaultVideoMetadataExtractor implements VideoMetadataExtractor {
  /**
   * Created lazily by getInstance and then reused for every later call.
   */
  private static DefaultVideoMetadataExtractor instance;

  private final Context context;

  /**
   * Synchronized so that two threads cannot each build an instance. The application context is
   * stored so that the shared extractor does not hold a shorter-lived context.
   */
  public static synchronized DefaultVideoMetadataExtractor getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new DefaultVideoMetadataExtractor(
          injector.getInstance(Context.class).getApplicationContext());
    }
    return instance;
  }

  @Inject
  public DefaultVideoMetadataExtractor(Context context) {
    this.context = context;
  }

  @Override
  public VideoMetadata extract(Uri uri) throws IOException {
    // A fresh retriever per call, because setDataSource binds it to one source.
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(context, uri);
      // sizeOf runs inside the try, so a failing content query is wrapped too. The int casts keep
      // the low 32 bits of each parsed long.
      return new VideoMetadata(
          readLong(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION),
          (int) readLong(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
          (int) readLong(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT),
          (int) readLong(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION),
          (int) readLong(retriever, MediaMetadataRetriever.METADATA_KEY_BITRATE),
          sizeOf(uri));
    } catch (RuntimeException e) {
      // The retriever throws IllegalArgumentException or RuntimeException on unreadable media.
      throw new IOException("Could not read video metadata of " + uri, e);
    } finally {
      // A failure during release is swallowed, so it cannot replace the returned metadata or the
      // IOException.
      try {
        retriever.release();
      } catch (Exception e) {
        // Nothing held.
      }
    }
  }

  /**
   * Yields 0 when the key is absent or its text is not a whole number. For example, " 1080 " gives
   * 1080 after trimming, while "29.97" gives 0.
   */
  private static long readLong(MediaMetadataRetriever retriever, int key) {
    String value = retriever.extractMetadata(key);
    if (value == null) {
      return 0;
    }
    try {
      return Long.parseLong(value.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  private long sizeOf(Uri uri) {
    // A uri with no scheme is treated as a plain path. File.length gives 0 for a missing file.
    if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
      return new File(uri.getPath()).length();
    }
    // Any other scheme asks the provider for its OpenableColumns size. A null cursor gives 0.
    Cursor cursor = context.getContentResolver()
        .query(uri, new String[] {OpenableColumns.SIZE}, null, null, null);
    if (cursor == null) {
      return 0;
    }
    try {
      // Gives 0 for an empty cursor or a null size. The cursor is closed on both paths.
      return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0;
    } finally {
      cursor.close();
    }
  }
}
