/*
 * Decides for each buffer-and-metadata pair whether a JPEG should be downscaled to the size a
 * request asks for, and if so re-encodes it through the native image processor. The overridden
 * hooks take untyped inputs, cast them to pairs and hand them to typed helpers, so the
 * superclass's generic transform logic works on pairs. Results are rebuilt as new pairs that carry
 * the metadata forward.
 */
package com.facebook.imagepipeline.producers;

import android.util.Pair;

import com.facebook.bitmaps.NativeImageProcessor;
import com.facebook.common.util.TriState;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.ImageTransformMetaData;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.common.PooledByteBufferOutputStream;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;

import javax.annotation.Nonnull;

public class ResizeProducer
    extends ImageTransformProducer
{
  private final NativeImageProcessor nativeImageProcessor;

  @Override
  protected TriState shouldTransform(Object input, StreamedRequest request, boolean streamEnded)
  {
    return shouldResize((Pair) input, request, streamEnded);
  }

  @Override
  protected Object createResult(PooledByteBuffer pooledByteBuffer, Object metaData)
  {
    return wrapWithMetaData(pooledByteBuffer, (ImageTransformMetaData) metaData);
  }

  @Override
  protected void doTransform(CloseableReference pooledByteBufferRef, PooledByteBufferOutputStream pooledByteBufferOutputStream, StreamedRequest request, Object metaData)
  {
    transformImage(pooledByteBufferRef, pooledByteBufferOutputStream, request, (ImageTransformMetaData) metaData);
  }

  @Override
  protected void releaseInput(Object input)
  {
    closeBuffer((Pair) input);
  }

  @Override
  protected Object getTransformParams(Object input)
  {
    return getMetaData((Pair) input);
  }

  @Override
  protected CloseableReference getByteBufferReference(Object input)
  {
    return getBufferReference((Pair) input);
  }

  public ResizeProducer(@Nonnull Executor transformExecutor, @Nonnull NativeImageProcessor nativeImageProcessor, @Nonnull PooledByteBufferFactory pooledByteBufferFactory, @Nonnull Producer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>> producer)
  {
    super(transformExecutor, pooledByteBufferFactory, producer);
    this.nativeImageProcessor = Preconditions.checkNotNull(nativeImageProcessor);
  }

  /**
   * Gives UNSET while the answer is not yet known: for a JPEG before the stream has ended, and for
   * any format reported as UNKNOWN. Other known formats are never resized. A finished JPEG
   * qualifies only when both requested sides are positive and shouldDownscale agrees; the &&
   * checks run left to right, so shouldDownscale never divides by a zero request side.
   */
  protected TriState shouldResize(Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData> imagePlusMetadata, StreamedRequest request, boolean streamEnded)
  {
    ImageTransformMetaData metaData = imagePlusMetadata.second;
    TriState triState;
    switch (metaData.getImageFormat()) {
    case JPEG:
      triState = streamEnded ? TriState.valueOf((request.getResizeWidth() > 0) && (request.getResizeHeight() > 0) && (shouldDownscale(metaData, request))) : TriState.UNSET;

      break;
    case UNKNOWN:
      triState = TriState.UNSET;
      break;
    default:
      triState = TriState.NO;
    }

    return triState;
  }

  protected void transformImage(CloseableReference<PooledByteBuffer> pooledByteBufferRef, PooledByteBufferOutputStream pooledByteBufferOutputStream, StreamedRequest request, ImageTransformMetaData metaData)
  {
    // Reads the whole input buffer and writes the resized output into the stream supplied by the
    // caller, using the request's target size and downscale policy.
    nativeImageProcessor.resizeJpeg(pooledByteBufferRef.get().getContents(), pooledByteBufferOutputStream, 0, request.getResizeWidth(), request.getResizeHeight(), request.getDownscalePolicy(), 85);
  }

  protected CloseableReference<PooledByteBuffer> getBufferReference(Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData> input)
  {
    // A clone is handed out rather than the pair's own reference, which releaseInput closes
    // separately.
    return input.first.cloneReference();
  }

  protected Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData> wrapWithMetaData(PooledByteBuffer pooledByteBuffer, ImageTransformMetaData metaData)
  {
    return Pair.create(CloseableReference.of(pooledByteBuffer), metaData);
  }

  protected ImageTransformMetaData getMetaData(Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData> input)
  {
    return input.second;
  }

  protected void closeBuffer(Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData> imagePlusMetadata)
  {
    CloseableReference.closeSafely(imagePlusMetadata.first);
  }

  @Override
  protected String getProducerName()
  {
    return "ResizeProducer";
  }

  @Override
  protected boolean isCancellable()
  {
    return true;
  }

  // Downscale when the image is more than 1.5 times the requested size; unknown dimensions always qualify.
  private boolean shouldDownscale(ImageTransformMetaData imageTransformMetadata, StreamedRequest streamedRequest)
  {
    int imageWidth = imageTransformMetadata.getWidth();
    int imageHeight = imageTransformMetadata.getHeight();
    // Only the case where both dimensions are -1 returns early; a single -1 side goes on to the
    // ratio test.
    if ((imageWidth == -1) && (imageHeight == -1)) {
      return true;
    }
    int requestWidth = streamedRequest.getResizeWidth();
    int requestHeight = streamedRequest.getResizeHeight();
    float scaleFactor;
    // Cross-multiplying compares aspect ratios without division. For a 4000x3000 image and an
    // 800x800 request, 4000*800 = 3,200,000 exceeds 800*3000 = 2,400,000, so the height ratio
    // 3000/800 = 3.75 is used. This is always the smaller of the two ratios, so a true result
    // means both sides exceed 1.5 times their target.
    if (imageWidth * requestHeight > requestWidth * imageHeight)
      scaleFactor = (float) imageHeight / requestHeight;
    else
      scaleFactor = (float) imageWidth / requestWidth;
    // A square 1000x1000 image with an 800x800 request takes the width branch and gives 1.25, so
    // it is left as is.
    return scaleFactor > 1.5F;
  }
}
