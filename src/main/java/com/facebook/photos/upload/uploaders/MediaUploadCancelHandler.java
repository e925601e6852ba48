package com.facebook.photos.upload.uploaders;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

/**
 * Cancel requests of running uploads, by upload id. An upload registers while it runs and gets a
 * semaphore that a cancel releases (ending a wait between retries); between steps it checks
 * whether it was cancelled. The requests are kept for the whole process, so every instance sees
 * the same ones.
 */
public class MediaUploadCancelHandler {
  private static final Map<String, Semaphore> sSemaphoresById = Maps.newHashMap();

  @Inject
  public MediaUploadCancelHandler() {
  }

  /** Starts tracking the upload; the semaphore it returns has no permit until a cancel. */
  public Semaphore register(String uploadId) {
    synchronized (sSemaphoresById) {
      Semaphore semaphore = new Semaphore(0);
      sSemaphoresById.put(uploadId, semaphore);
      return semaphore;
    }
  }

  public void unregister(String uploadId) {
    synchronized (sSemaphoresById) {
      sSemaphoresById.remove(uploadId);
    }
  }

  /** Asks the running upload to stop; false when no upload of the id runs. */
  public static boolean requestCancel(String uploadId) {
    synchronized (sSemaphoresById) {
      Semaphore semaphore = sSemaphoresById.get(uploadId);
      if (semaphore == null) {
        return false;
      }
      semaphore.release();
      return true;
    }
  }

  public boolean isCancelled(String uploadId) {
    synchronized (sSemaphoresById) {
      Semaphore semaphore = sSemaphoresById.get(uploadId);
      return semaphore != null && semaphore.availablePermits() > 0;
    }
  }

  /** Throws when the upload was asked to stop. */
  public void checkCancelled(String uploadId) {
    if (isCancelled(uploadId)) {
      throw new CancellationException("Upload " + uploadId + " was cancelled");
    }
  }
}
