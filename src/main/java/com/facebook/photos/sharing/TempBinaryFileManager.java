package com.facebook.photos.sharing;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.google.common.io.ByteSource;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Copies bytes (a photo being shared or edited) into a file of their own in the app's cache
 * folder, for another app or screen to open.
 */
public class TempBinaryFileManager {
  private static final Class<?> TAG = TempBinaryFileManager.class;
  private static final String FOLDER = "temp_binary";

  private final Context context;

  @Inject
  public TempBinaryFileManager(Context context) {
    this.context = context;
  }

  public static TempBinaryFileManager getInstance(InjectorLike injector) {
    return new TempBinaryFileManager(injector.getInstance(Context.class));
  }

  /** A new file holding the bytes, or null when they could not be copied. */
  @Nullable
  public File createTempFile(ByteSource source) {
    try {
      File folder = new File(context.getCacheDir(), FOLDER);
      if (!folder.isDirectory() && !folder.mkdirs()) {
        throw new IOException("Could not create " + folder);
      }
      File file = File.createTempFile("binary", ".jpg", folder);
      try {
        source.copyTo(Files.asByteSink(file));
      } catch (IOException e) {
        file.delete();
        throw e;
      }
      return file;
    } catch (IOException e) {
      BLog.warn(TAG, "Could not copy to a temp file", e);
      return null;
    }
  }

  /** The uri of a new file holding the bytes, or null when they could not be copied. */
  @Nullable
  public Uri createTempFileUri(ByteSource source) {
    File file = createTempFile(source);
    return file == null ? null : Uri.fromFile(file);
  }

  /** The uri of a new file holding the resource's bytes, or null when they could not be copied. */
  @Nullable
  public Uri createTempFileUri(final BinaryResource resource) {
    return createTempFileUri(new ByteSource() {
      @Override
      public InputStream openStream() throws IOException {
        return resource.openStream();
      }
    });
  }
}
