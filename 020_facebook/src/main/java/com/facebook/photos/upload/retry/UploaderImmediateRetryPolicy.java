package com.facebook.photos.upload.retry;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.debug.log.BLog;
import com.facebook.photos.base.analytics.ExceptionInterpreter;
import com.facebook.photos.upload.uploaders.WakeLockHandler;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.NotThreadSafe;

/*
 * NOT THREAD SAFE. Unexpected results will occur if multiple uploaders are trying to use
 * the same instance of this policy.
 */
@NotThreadSafe
public class UploaderImmediateRetryPolicy implements ImmediateRetryPolicy {
  private static final Class<?> tag = UploaderImmediateRetryPolicy.class;

  private final AndroidThreadUtil threadUtil;
  private final WakeLockHandler wakeLockHandler;
  private final FbNetworkManager networkManager;
  private final int maxRetries;
  private final int[] retryDelaysSeconds;
  private int retryIndex;
  private boolean retryLimitReached;
  private Semaphore cancelSemaphore;

  /**
   * Creates a new retry policy with the specified options.
   * @param threadUtil the object to request sleeps for the thread from.
   * @param maxRetries the maximum number of retries allowed.
   * @param retryDelaysSeconds the intervals (in seconds) to use for successive retries. No retry is done
   *                           once the delays run out or a negative delay is reached.
   * @param networkManager the network manager to get network connection status with
   * @param wakeLockHandler the object to acquire and release the wakelock with
   */
  public UploaderImmediateRetryPolicy(
      AndroidThreadUtil threadUtil,
      int maxRetries,
      int[] retryDelaysSeconds,
      FbNetworkManager networkManager,
      WakeLockHandler wakeLockHandler) {
    this.threadUtil = threadUtil;
    this.maxRetries = maxRetries;
    this.retryDelaysSeconds = retryDelaysSeconds;
    this.wakeLockHandler = wakeLockHandler;
    this.retryIndex = 0;
    this.retryLimitReached = false;
    this.cancelSemaphore = null;
    this.networkManager = networkManager;
  }

  @Override
  public void setCancelSemaphore(Semaphore cancelSemaphore) {
    this.cancelSemaphore = cancelSemaphore;
  }

  @Override
  public void reset() {
    // cancelSemaphore is kept across reset.
    this.retryIndex = 0;
    this.retryLimitReached = false;
  }

  /**
   * Either rethrows the original exception or waits and returns normally, which tells the caller
   * to retry. The checks run in order: not retryable, then network limits, then the delays running
   * out.
   */
  @Override
  public void handleFailure(ExceptionInterpreter exceptionInterpreter) {
    try {
      if (!exceptionInterpreter.isRetryable()) {
        throw exceptionInterpreter.getException();
      }


      // && binds tighter than ||. A network error is given up when offline, or when the limit flag
      // is set and retryIndex has reached maxRetries.
      if (
          exceptionInterpreter.isNetworkException() &&
          (retryLimitReached && retryIndex >= maxRetries || !networkManager.isConnected())) {
        throw exceptionInterpreter.getException();
      }

      // The array also caps retries. With {1, 5, -1}, there are two waits, of 1 s and 5 s, and the
      // third failure is rethrown.
      if (retryIndex >= retryDelaysSeconds.length || retryDelaysSeconds[retryIndex] < 0) {
        throw exceptionInterpreter.getException();
      }
      // The wake lock is not held during the wait. The finally block takes it back even on
      // cancellation or interrupt.
      wakeLockHandler.release();
      // retryIndex moves on before the wait, so a cancelled wait still uses up its slot. 1000L
      // keeps the product in long: 30 gives 30000 ms.
      long millis = retryDelaysSeconds[retryIndex++] * 1000L;
      try {
        if (cancelSemaphore != null) {
          if (cancelSemaphore.tryAcquire(
              millis,
              TimeUnit.MILLISECONDS)) {
            // The permit is put back so the semaphore stays signalled for any later check.
            cancelSemaphore.release();
            BLog.info(tag, "Cancel semaphore set! Cancelling wait.");
            throw new CancellationException("Cancel during retry wait");
          }
        } else {
          threadUtil.sleep(millis);
        }
      } finally {
        wakeLockHandler.acquire();
      }
    } catch (Throwable thrown) {
      // InterruptedException from tryAcquire, and any other checked exception, leaves unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public int getMaxRetries() {
    return maxRetries;
  }

  @Override
  public void setRetryLimitReached(boolean retryLimitReached) {
    this.retryLimitReached = retryLimitReached;
  }

  // Rethrows the throwable as is, without wrapping checked exceptions
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
