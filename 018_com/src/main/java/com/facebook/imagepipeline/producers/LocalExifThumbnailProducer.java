/*
 * Reads the thumbnail embedded in a local file's EXIF data and delivers it, with its metadata, as
 * a single final result. produceResults reports the start to the listener and builds a task that
 * copies the thumbnail bytes into a pooled buffer. It attaches a callback that runs on whichever
 * thread completes the task, hooks context cancellation to the task, and only then hands the task
 * to the executor. A file without a thumbnail yields a final null result rather than a failure. A
 * cancelled task reaches the consumer as onCancellation, and any other exception reaches it as
 * onFailure.
 */
package com.facebook.imagepipeline.producers;

import android.graphics.Rect;
import android.media.ExifInterface;
import android.util.Pair;

import com.facebook.bitmaps.ImageFormat;
import com.facebook.common.futures.FutureUtils;
import com.facebook.common.futures.StartableFutureTask;
import com.facebook.common.util.injectable.JfifUtil;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.ImageTransformMetaData;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.instrumentation.ProducerListener;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * A producer that creates thumbnails using the Exif information, if available.
 */
public class LocalExifThumbnailProducer
    implements Producer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>> {
  private final Executor executor;
  final PooledByteBufferFactory pooledByteBufferFactory;
  private final JfifUtil jfifUtil;

  public LocalExifThumbnailProducer(
      Executor executor,
      PooledByteBufferFactory pooledByteBufferFactory,
      JfifUtil jfifUtil) {
    this.executor = executor;
    this.pooledByteBufferFactory = pooledByteBufferFactory;
    this.jfifUtil = jfifUtil;
  }

  @Override
  public void produceResults(
      final Consumer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>> consumer,
      final ProducerContext context) {
    final ProducerListener listener = context.getListener();
    listener.onStart(
        "LocalExifThumbnailProducer");

    final StreamedRequest request = context.getRequest();
    final StartableFutureTask thumbnailFuture =
        StartableFutureTask.create(
            new Callable<Pair<PooledByteBuffer, ImageTransformMetaData>>() {
              @Override
              public Pair<PooledByteBuffer, ImageTransformMetaData> call() throws IOException {
                ExifInterface exifInterface =
                    createExifInterface(request.getFile().getPath());
                // Returning null is passed on by onSuccess as a final null result.
                if (!exifInterface.hasThumbnail()) {
                  return null;
                }
                byte[] thumbnailBytes = exifInterface.getThumbnail();
                PooledByteBuffer pooledByteBuffer =
                    pooledByteBufferFactory.newByteBuffer(thumbnailBytes);
                // If building the metadata throws, the freshly allocated buffer is closed before
                // the exception is rethrown. The exception then ends up in onFailure.
                try {
                  return Pair.create(
                      pooledByteBuffer, buildMetaData(pooledByteBuffer, exifInterface));
                } catch (RuntimeException e) {
                  pooledByteBuffer.close();
                  throw e;
                }
              }
            });

    // Push the result to the consumer on the thread that completes the task.
    FutureUtils.addCallback((ListenableFuture) thumbnailFuture,
        new FutureCallback<Pair<PooledByteBuffer, ImageTransformMetaData>>() {
          @Override
          public void onSuccess(
              @Nullable Pair<PooledByteBuffer, ImageTransformMetaData> result) {
            // The listener hears about success before the consumer gets the result. The extra map
            // records whether a thumbnail was found.
            listener.onSuccess(
                "LocalExifThumbnailProducer",
                buildExtraMap(listener, result != null));
            if (result == null) {
              consumer.onNewResult(null, true);
            } else {
              ImageTransformMetaData imageMetaData = result.second;
              CloseableReference<PooledByteBuffer> thumbnailRef = CloseableReference.of(
                  result.first);
              consumer.onNewResult(
                  Pair.create(thumbnailRef, imageMetaData), true);
              // This producer's own reference is closed as soon as onNewResult returns, so the
              // consumer must not keep using this reference after the call.
              CloseableReference.closeSafely(thumbnailRef);
            }
          }

          @Override
          public void onFailure(Throwable e) {
            if (e instanceof CancellationException) {
              listener.onIntermediateChanged("LocalExifThumbnailProducer", null);
              consumer.onCancellation();
            } else {
              listener.onFailure("LocalExifThumbnailProducer", e, null);
              consumer.onFailure(e);
            }
          }
        }, MoreExecutors.directExecutor());

    context.addCallbacks(new BaseProducerContextCallbacks() {
      @Override
      public void onCancellationRequested() {
        // Passing false means a task that is already running is not interrupted. Once the future
        // is cancelled, the callback still sees a CancellationException and calls onCancellation.
        thumbnailFuture.cancel(false);
      }
    });

    // Execution starts last, so the callback and the cancellation hook are already in place even
    // if the task finishes at once.
    executor.execute(thumbnailFuture);
  }

  /**
   * Creating the ExifInterface is kept in its own method so that tests can override it.
   */
  @VisibleForTesting
  ExifInterface createExifInterface(String fileName) throws IOException {
    return new ExifInterface(fileName);
  }

  private ImmutableMap<String, String> buildExtraMap(
      ProducerListener listener,
      boolean createdThumbnail) {
    // When the listener needs no extras, the map is skipped and null is passed instead.
    if (!listener.requiresExtraMap()) {
      return null;
    }
    return ImmutableMap.of(
        "createdThumbnail",
        Boolean.toString(
            createdThumbnail));
  }

  private ImageTransformMetaData buildMetaData(
      PooledByteBuffer imageBytes,
      ExifInterface exifInterface) {
    ImageTransformMetaData.Builder imageMetaDataBuilder =
        ImageTransformMetaData.newBuilder().setImageFormat(ImageFormat.JPEG);

    imageMetaDataBuilder.setRotationAngle(getOrientation(exifInterface));

    // The dimensions are parsed from the thumbnail bytes themselves. If that parse returns null,
    // width and height stay unset in the metadata.
    Rect dimensions = jfifUtil.getDimensions(imageBytes.getContents());
    if (dimensions != null) {
      imageMetaDataBuilder.setWidth(dimensions.width());
      imageMetaDataBuilder.setHeight(dimensions.height());
    }
    return imageMetaDataBuilder.build();
  }

  private int getOrientation(ExifInterface exifInterface) {
    // When the orientation tag is absent, ORIENTATION_NORMAL is used. jfifUtil then maps the tag
    // value to a rotation angle.
    return jfifUtil.getRotationAngle(
        exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
  }
}
