package com.facebook.photos.upload.manager;

import android.content.Context;
import android.os.Parcel;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.upload.operation.UploadOperation;
import com.google.common.collect.Lists;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps a file for each upload while it runs, in the "upload_queue" folder of the app's files, so
 * that uploads a dead process left unfinished are found when the app starts again.
 */
public class UploadQueueFileManager {
  private static final Class<?> TAG = UploadQueueFileManager.class;
  private static final String QUEUE_DIR = "upload_queue";

  private final Context context;

  @Inject
  public UploadQueueFileManager(Context context) {
    this.context = context;
  }

  public static UploadQueueFileManager getInstance(InjectorLike injector) {
    return new UploadQueueFileManager(injector.getInstance(Context.class));
  }

  /** Records that the upload runs. */
  public synchronized void saveOperation(UploadOperation operation) {
    File dir = getQueueDir();
    if (!dir.exists() && !dir.mkdirs()) {
      BLog.warn(TAG, "Could not make %s", dir);
      return;
    }
    Parcel parcel = Parcel.obtain();
    try {
      parcel.writeParcelable(operation, 0);
      Files.write(parcel.marshall(), getFile(operation.getId()));
    } catch (IOException e) {
      BLog.warn(TAG, e, "Could not save upload %s", operation.getId());
    } finally {
      parcel.recycle();
    }
  }

  /** Records that the upload ended (done, failed or cancelled). */
  public synchronized void removeOperation(UploadOperation operation) {
    File file = getFile(operation.getId());
    if (file.exists() && !file.delete()) {
      BLog.warn(TAG, "Could not delete %s", file);
    }
  }

  /** The uploads whose files are there; an unreadable file is dropped. */
  public synchronized List<UploadOperation> loadOperations() {
    List<UploadOperation> operations = Lists.newArrayList();
    File[] files = getQueueDir().listFiles();
    if (files == null) {
      return operations;
    }
    for (File file : files) {
      Parcel parcel = Parcel.obtain();
      try {
        byte[] bytes = Files.toByteArray(file);
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        UploadOperation operation =
            parcel.readParcelable(UploadOperation.class.getClassLoader());
        if (operation != null) {
          operations.add(operation);
          continue;
        }
      } catch (IOException | RuntimeException e) {
        BLog.warn(TAG, e, "Could not read %s", file);
      } finally {
        parcel.recycle();
      }
      file.delete();
    }
    return operations;
  }

  private File getQueueDir() {
    return new File(context.getFilesDir(), QUEUE_DIR);
  }

  private File getFile(String operationId) {
    return new File(getQueueDir(), operationId);
  }
}
