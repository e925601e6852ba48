package com.facebook.common.tempfile;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.facebook.inject.InjectorLike;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Finds the local file behind a media uri: a file uri's own file, or for a content uri a copy of
 * its data in the app's cache, made once per uri.
 */
@Singleton
public class BackingFileResolver {
  static final String CACHE_DIR = "backing_files";

  private static BackingFileResolver sInstance;

  private final Context mContext;

  @Inject
  public BackingFileResolver(Context context) {
    this.mContext = context;
  }

  public static BackingFileResolver getInstance(InjectorLike injector) {
    synchronized (BackingFileResolver.class) {
      if (sInstance == null) {
        sInstance = new BackingFileResolver(
            injector.getApplicationInjector().getInstance(Context.class));
      }
      return sInstance;
    }
  }

  /**
   * The local file with the uri's data, or null when the data cannot be read.
   */
  @Nullable
  public File getBackingFile(Uri uri) {
    if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
      return new File(uri.getPath());
    }
    if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
      return null;
    }
    File directory = new File(mContext.getCacheDir(), CACHE_DIR);
    File copy = new File(directory, Integer.toHexString(uri.toString().hashCode()));
    synchronized (this) {
      if (copy.exists()) {
        return copy;
      }
      if (!directory.isDirectory() && !directory.mkdirs()) {
        return null;
      }
      File partial = new File(directory, copy.getName() + ".part");
      try {
        InputStream in = mContext.getContentResolver().openInputStream(uri);
        if (in == null) {
          return null;
        }
        try {
          OutputStream out = new FileOutputStream(partial);
          try {
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
              out.write(buffer, 0, read);
            }
          } finally {
            out.close();
          }
        } finally {
          in.close();
        }
        return partial.renameTo(copy) ? copy : null;
      } catch (IOException e) {
        partial.delete();
        return null;
      }
    }
  }

  /**
   * A local file with the uri's data: a file uri's own file, else a temporary copy of the data in
   * the cache the privacy allows, which the result's release() deletes.
   *
   * @throws IOException when the data cannot be read or copied
   */
  public BackingFileResolver$BackingFileResult resolveBackingFile(
      Uri uri, TempFileManager$Privacy privacy) throws IOException {
    if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
      return new BackingFileResolver$BackingFileResult(new File(uri.getPath()), false);
    }
    File cacheDir = privacy == TempFileManager$Privacy.PREFER_SDCARD
        && mContext.getExternalCacheDir() != null
        ? mContext.getExternalCacheDir() : mContext.getCacheDir();
    File copy = File.createTempFile("backing", ".tmp", cacheDir);
    InputStream in = null;
    try {
      in = mContext.getContentResolver().openInputStream(uri);
    } finally {
      if (in == null) {
        copy.delete();
      }
    }
    if (in == null) {
      throw new IOException("Cannot open " + uri);
    }
    try {
      OutputStream out = new FileOutputStream(copy);
      try {
        byte[] buffer = new byte[16 * 1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
          out.write(buffer, 0, read);
        }
      } finally {
        out.close();
      }
    } catch (IOException e) {
      copy.delete();
      throw e;
    } finally {
      in.close();
    }
    return new BackingFileResolver$BackingFileResult(copy, true);
  }

  /**
   * The size in bytes of the uri's data, or -1 when unknown.
   */
  public long getBackingFileLength(Uri uri) {
    if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
      Cursor cursor = mContext.getContentResolver()
          .query(uri, new String[] {OpenableColumns.SIZE}, null, null, null);
      if (cursor != null) {
        try {
          if (cursor.moveToFirst() && !cursor.isNull(0)) {
            return cursor.getLong(0);
          }
        } finally {
          cursor.close();
        }
      }
    }
    File file = getBackingFile(uri);
    return file != null && file.exists() ? file.length() : -1;
  }

  public long getBackingFileSize(Uri uri) {
    return getBackingFileLength(uri);
  }
}
