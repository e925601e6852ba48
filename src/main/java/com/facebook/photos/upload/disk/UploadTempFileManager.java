package com.facebook.photos.upload.disk;

import android.content.Context;

import com.facebook.common.file.FileUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProviderLazy;

import java.io.File;
import java.io.IOException;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Temp files for uploads and edits of photos, kept in an "upload" folder of the app's cache
 * directory. A file is known by a key and a suffix, so that whoever made it can find it again.
 */
@Singleton
public class UploadTempFileManager {
  /** The suffix of the file {@link #createTempFiles} makes. */
  private static final String TEMP_SUFFIX = "temp";

  private static UploadTempFileManager instance;

  private final Context context;
  private final FileUtil fileUtil;

  public static synchronized UploadTempFileManager getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new UploadTempFileManager(
          injector.getInstance(Context.class), FileUtil.getInstance(injector));
    }
    return instance;
  }

  public static Lazy<UploadTempFileManager> getLazy(final InjectorLike injector) {
    return ProviderLazy.of(new Provider<UploadTempFileManager>() {
      @Override
      public UploadTempFileManager get() {
        return getInstance(injector);
      }
    });
  }

  @Inject
  public UploadTempFileManager(Context context, FileUtil fileUtil) {
    this.context = context;
    this.fileUtil = fileUtil;
  }

  /** The existing file of the key and suffix, or null if there is none. */
  @Nullable
  public File findTempFile(String key, String suffix) {
    File file = fileUtil.getChildFile(getTempDir(), key + "." + suffix);
    return file.exists() ? file : null;
  }

  /**
   * Makes the temp file of the key, when the disk has room for a file of {@code expectedSize}
   * bytes and keeps {@code reserveSize} bytes free after it. Null if the file cannot be made.
   */
  @Nullable
  public TempFiles createTempFiles(String key, long expectedSize, long reserveSize)
      throws NoDiskSpaceException {
    File dir = getTempDir();
    try {
      fileUtil.ensureDirectory(dir);
    } catch (IOException e) {
      return null;
    }
    if (dir.getUsableSpace() < expectedSize + reserveSize) {
      throw new NoDiskSpaceException(
          "Need " + (expectedSize + reserveSize) + " bytes, " + dir.getUsableSpace() + " free");
    }
    File file = fileUtil.getChildFile(dir, key + "." + TEMP_SUFFIX);
    try {
      if (!file.exists() && !file.createNewFile()) {
        return null;
      }
    } catch (IOException e) {
      return null;
    }
    return new TempFiles(file);
  }

  private File getTempDir() {
    return fileUtil.getChildFile(context.getCacheDir(), "upload");
  }
}
