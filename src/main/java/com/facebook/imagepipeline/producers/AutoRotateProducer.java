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

import java.io.IOException;
import java.util.concurrent.Executor;

import javax.annotation.Nonnull;

/**
 * Turns a JPEG upright as its EXIF orientation asks, once all its bytes are in. It works on
 * (buffer, metadata) pairs; the metadata of the result tells the new size and no rotation.
 */
public class AutoRotateProducer extends ImageTransformProducer<
    Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>, ImageTransformMetaData> {
  private final NativeImageProcessor nativeImageProcessor;

  public AutoRotateProducer(
      @Nonnull Executor transformExecutor,
      @Nonnull NativeImageProcessor nativeImageProcessor,
      @Nonnull PooledByteBufferFactory pooledByteBufferFactory,
      @Nonnull Producer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>>
          producer) {
    super(transformExecutor, pooledByteBufferFactory, producer);
    this.nativeImageProcessor = Preconditions.checkNotNull(nativeImageProcessor);
  }

  /**
   * JPEG: decided when the stream has ended, YES if the EXIF data asks for a rotation. UNKNOWN
   * (too few bytes to tell yet): UNSET. Any other format: NO.
   */
  @Override
  protected TriState shouldTransform(
      Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData> input,
      StreamedRequest request,
      boolean isLast) {
    ImageTransformMetaData metaData = input.second;
    if (metaData.getImageFormat() == null) {
      return TriState.UNSET;
    }
    switch (metaData.getImageFormat()) {
      case JPEG:
        return isLast ? TriState.valueOf(metaData.getRotationAngle() > 0) : TriState.UNSET;
      case UNKNOWN:
        return TriState.UNSET;
      default:
        return TriState.NO;
    }
  }

  @Override
  protected Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData> createResult(
      PooledByteBuffer byteBuffer, ImageTransformMetaData metaData) {
    // A quarter turn swaps width and height.
    boolean quarterTurn = metaData.getRotationAngle() == 90 || metaData.getRotationAngle() == 270;
    ImageTransformMetaData rotated = ImageTransformMetaData.newBuilder()
        .setImageFormat(metaData.getImageFormat())
        .setRotationAngle(0)
        .setWidth(quarterTurn ? metaData.getHeight() : metaData.getWidth())
        .setHeight(quarterTurn ? metaData.getWidth() : metaData.getHeight())
        .build();
    return Pair.create(CloseableReference.of(byteBuffer), rotated);
  }

  @Override
  protected String getProducerName() {
    return "AutoRotateProducer";
  }

  @Override
  protected void doTransform(
      CloseableReference<PooledByteBuffer> input,
      PooledByteBufferOutputStream output,
      StreamedRequest request,
      ImageTransformMetaData metaData) {
    try {
      nativeImageProcessor.rotate(input.get().getStream(), output, metaData.getRotationAngle());
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  protected void releaseInput(
      Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData> transformed) {
    CloseableReference.closeSafely(transformed.first);
  }

  @Override
  protected ImageTransformMetaData getTransformParams(
      Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData> input) {
    return input.second;
  }

  @Override
  protected boolean isCancellable() {
    return true;
  }

  @Override
  protected CloseableReference<PooledByteBuffer> getByteBufferReference(
      Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData> input) {
    // The caller closes this clone; the pair's own reference stays with its producer.
    return input.first.cloneReference();
  }
}
