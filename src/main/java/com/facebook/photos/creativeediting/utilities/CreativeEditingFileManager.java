package com.facebook.photos.creativeediting.utilities;

import android.content.Context;
import android.net.Uri;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the files the photo editor renders into (a text written on a photo is saved as a png).
 * The files stay in the app's own storage until the edited photo is posted, so they are not put
 * in the cache folder, which the system may clear.
 */
@Singleton
public class CreativeEditingFileManager {
  private static CreativeEditingFileManager instance;

  private final Context context;

  private static CreativeEditingFileManager createInstance(InjectorLike injector) {
    return new CreativeEditingFileManager(injector.getInstance(Context.class));
  }

  public static CreativeEditingFileManager getInstance(@Nullable InjectorLike injector) {
    synchronized (CreativeEditingFileManager.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScopes = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
    }
    return instance;
  }

  @Inject
  public CreativeEditingFileManager(Context context) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  /** A new empty file whose name starts with {@code prefix} and ends with {@code extension}. */
  public File createFile(String prefix, String extension) throws IOException {
    File dir = new File(context.getFilesDir(), "creative_editing");
    if (!dir.isDirectory() && !dir.mkdirs()) {
      throw new IOException("Cannot create " + dir);
    }
    File file = new File(dir, prefix + "_" + UUID.randomUUID() + extension);
    if (!file.createNewFile()) {
      throw new IOException("Cannot create " + file);
    }
    return file;
  }

  /** Deletes the file a file uri names; other uris are left alone. */
  public static boolean deleteFile(@Nullable Uri uri) {
    if (uri == null || !"file".equals(uri.getScheme()) || uri.getPath() == null) {
      return false;
    }
    return new File(uri.getPath()).delete();
  }
}
