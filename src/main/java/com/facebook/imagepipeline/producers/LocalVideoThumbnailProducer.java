/*
 * Builds a task that asks the Android thumbnail utility for a mini-kind frame of the requested
 * file's path. It then hooks a callback onto the task's future, which reports to the listener
 * first and then to the consumer, and registers cancellation of that future with the context. Only
 * after that is the task handed to the executor. The callback runs on whichever thread completes
 * the future, since the direct executor adds no hop. Both hooks are in place before execute, so
 * they exist when the task first runs.
 */
package com.facebook.imagepipeline.producers;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.facebook.common.futures.FutureUtils;
import com.facebook.common.futures.StartableFutureTask;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.CloseableStaticBitmap;
import com.facebook.imagepipeline.common.ResourceReleaser;
import com.facebook.imagepipeline.instrumentation.ProducerListener;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Makes the thumbnail of a local video file (a frame of it, as the media store makes it) and
 * passes it on decoded. A video of which no frame can be had gives a null last result.
 */
public class LocalVideoThumbnailProducer implements Producer<CloseableReference<CloseableImage>> {
  private static final String PRODUCER_NAME = "LocalVideoThumbnailProducer";

  /**
   * The image wrapper calls this to free the bitmap; recycle gives up its pixel memory.
   */
  private static final ResourceReleaser<Bitmap> BITMAP_RELEASER = new ResourceReleaser<Bitmap>() {
    @Override
    public void release(Bitmap bitmap) {
      bitmap.recycle();
    }
  };

  private final Executor executor;

  public LocalVideoThumbnailProducer(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void produceResults(
      final Consumer<CloseableReference<CloseableImage>> consumer,
      final ProducerContext context) {
    final ProducerListener listener = context.getListener();
    listener.onStart(PRODUCER_NAME);
    final StreamedRequest request = context.getRequest();
    final StartableFutureTask<Bitmap> thumbnailFuture = StartableFutureTask.create(
        new Callable<Bitmap>() {
          @Override
          public Bitmap call() {
            return ThumbnailUtils.createVideoThumbnail(
                request.getFile().getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
          }
        });

    FutureUtils.addCallback(thumbnailFuture, new FutureCallback<Bitmap>() {
      @Override
      public void onSuccess(@Nullable Bitmap bitmap) {
        listener.onSuccess(PRODUCER_NAME, null);
        if (bitmap == null) {
          consumer.onNewResult(null, true);
          return;
        }
        CloseableReference<CloseableImage> imageRef = CloseableReference.<CloseableImage>of(
            new CloseableStaticBitmap(bitmap, BITMAP_RELEASER, 0, true, true));
        // The consumer takes its own reference if it keeps the image.
        consumer.onNewResult(imageRef, true);
        // Closes the reference this method created; a consumer that kept the image holds its own
        // clone.
        CloseableReference.closeSafely(imageRef);
      }

      @Override
      public void onFailure(Throwable t) {
        // Cancelling the future through the context callback ends here as a CancellationException,
        // so it is reported as a cancellation, not as a failure.
        if (t instanceof CancellationException) {
          listener.onIntermediateChanged(PRODUCER_NAME, null);
          consumer.onCancellation();
        } else {
          listener.onFailure(PRODUCER_NAME, t, null);
          consumer.onFailure(t);
        }
      }
    }, MoreExecutors.directExecutor());

    context.addCallbacks(new BaseProducerContextCallbacks() {
      @Override
      public void onCancellationRequested() {
        // Passing false means a frame extraction that is already running is not interrupted; the
        // future is only marked cancelled, and the callback above reports it.
        thumbnailFuture.cancel(false);
      }
    });

    executor.execute(thumbnailFuture);
  }
}
