/*
 * Turns compact base64 mini-preview payloads into Bitmaps. decodeAsync hands a DecodeCallable to
 * the foreground executor, and that callable calls back into buildPayload. buildPayload places the
 * decoded payload after a header read from a raw resource and patches two header bytes from the
 * payload. getInstance lazily creates one shared instance from the injector.
 */
package com.facebook.timeline.datafetcher;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Base64;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.ForegroundExecutorService;
import com.facebook.common.executors.ListeningExecutorService_ForegroundExecutorServiceMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MiniPreviewGenerator {
  /**
   * Package-visible so DecodeCallable can check that it is off the UI thread.
   */
  final AndroidThreadUtil threadUtil;
  private final ListeningExecutorService executor;
  private final Lazy<FbErrorReporter> errorReporter;
  private final Resources resources;

  @Inject
  public MiniPreviewGenerator(
      AndroidThreadUtil threadUtil,
      @ForegroundExecutorService ListeningExecutorService executor,
      Lazy<FbErrorReporter> errorReporter,
      Resources resources) {
    this.threadUtil = threadUtil;
    this.executor = executor;
    this.errorReporter = errorReporter;
    this.resources = resources;
  }

  /**
   * Returns at once. The future yields the Bitmap, null if the bytes do not decode, or fails with
   * the exception thrown while building the payload.
   */
  public final ListenableFuture<Bitmap> decodeAsync(String base64Image) {
    return executor.submit(new DecodeCallable(this, base64Image));
  }

  @VisibleForTesting
  final byte[] buildPayload(String base64Image) {
    InputStream header = null;

    try {
      header = resources.openRawResource(R.raw.header);
      int headerSize = 607;

      /*
       The payload is sent without the prebundled header. Two header bytes differ for each
       image; they are carried at the start of the payload and patched into the header here.
    */
      byte[] ret = Base64.decode(base64Image, Base64.DEFAULT);
      // Decoded byte 0 is not copied, bytes 1 and 2 patch the header, and the rest follow it. A
      // payload decoding to 10 bytes yields 10 - 3 + 607 = 614 bytes, with payload bytes 3 to 9 at
      // offsets 607 to 613.
      byte[] finalImage = new byte[ret.length - 3 + headerSize];
      // Fewer than three decoded bytes makes this array shorter than 607, so this read throws
      // IndexOutOfBoundsException.
      header.read(finalImage, 0, 607);

      finalImage[162] = ret[1];
      finalImage[160] = ret[2];
      System.arraycopy(ret, 3, finalImage, headerSize, ret.length - 3);

      return finalImage;
    } catch (IOException e) {
      errorReporter.get().softReport("mini_preview_generator", e);
      // The failure is soft-reported, then rethrown as the same exception without a throws clause.
      throw sneakyThrow(e);
    } finally {
      // An IOException from close is rethrown the same way and replaces any exception already in
      // flight.
      if (header != null) {
        try {
          header.close();
        } catch (IOException e) {
          throw sneakyThrow(e);
        }
      }
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

  private static volatile MiniPreviewGenerator instance;

  private static MiniPreviewGenerator create(InjectorLike injector) {
    return new MiniPreviewGenerator(DefaultAndroidThreadUtil.getInstance(injector),
        ListeningExecutorService_ForegroundExecutorServiceMethodAutoProvider.getInstance(injector),
        (Lazy) FbErrorReporterImpl.getLazy(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  /**
   * Double-checked locking on a volatile field: the first call with a non-null injector creates
   * the instance. A call with null before then returns null and caches nothing.
   */
  public static MiniPreviewGenerator getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (MiniPreviewGenerator.class) {
        if (instance == null) {
          if (injector != null) {
            ScopeSet previousScopeSet = ScopeSet.get();
            // The instance is built in singleton scope from the application injector, and both
            // scopes are exited in finally, in reverse order, even if creation throws.
            byte previousScopeSetKey = previousScopeSet.enterSingletonScope();
            SingletonScope singletonScope;
            InjectorThreadStack injectorThreadStack;
            try {
              singletonScope = injector.getInstance(SingletonScope.class);
              injectorThreadStack = singletonScope.enterScope();
              try {
                instance = MiniPreviewGenerator.create(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              previousScopeSet.exitScope(previousScopeSetKey);
            }
          }
        }
      }
    }
    return instance;
  }

}
