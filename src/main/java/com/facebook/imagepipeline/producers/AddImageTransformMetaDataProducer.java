package com.facebook.imagepipeline.producers;

import android.graphics.Rect;
import android.util.Pair;

import com.facebook.bitmaps.ImageFormat;
import com.facebook.bitmaps.ImageFormatChecker;
import com.facebook.common.util.injectable.JfifUtil;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.ImageTransformMetaData;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;

/**
 * Pairs each buffer of the producer below with what the transform producers need to know of it:
 * its format and, for a JPEG, its size and the rotation its EXIF data asks for. The buffer
 * reference is passed on as it is (it stays owned by the producer below).
 */
public class AddImageTransformMetaDataProducer
    implements Producer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>> {
  private final ImageFormatChecker imageFormatChecker;
  private final JfifUtil jfifUtil;
  private final Producer<CloseableReference<PooledByteBuffer>> nextProducer;

  public AddImageTransformMetaDataProducer(
      ImageFormatChecker imageFormatChecker,
      JfifUtil jfifUtil,
      Producer<CloseableReference<PooledByteBuffer>> nextProducer) {
    this.imageFormatChecker = Preconditions.checkNotNull(imageFormatChecker);
    this.jfifUtil = Preconditions.checkNotNull(jfifUtil);
    this.nextProducer = Preconditions.checkNotNull(nextProducer);
  }

  @Override
  public void produceResults(
      final Consumer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>> consumer,
      ProducerContext context) {
    nextProducer.produceResults(
        new BaseConsumer<CloseableReference<PooledByteBuffer>>() {
          @Override
          protected void onNewResultImpl(
              @Nullable CloseableReference<PooledByteBuffer> newResult, boolean isLast) {
            // A null buffer is passed on as a null pair.
            consumer.onNewResult(
                newResult == null ? null : Pair.create(newResult, buildMetaData(newResult.get())),
                isLast);
          }

          @Override
          protected void onFailureImpl(Throwable t) {
            consumer.onFailure(t);
          }

          @Override
          protected void onCancellationImpl() {
            consumer.onCancellation();
          }
        },
        context);
  }

  private ImageTransformMetaData buildMetaData(PooledByteBuffer buffer) {
    ImageFormat format = imageFormatChecker.getImageFormat(buffer.getStream());
    ImageTransformMetaData.Builder builder =
        ImageTransformMetaData.newBuilder().setImageFormat(format);
    if (format == ImageFormat.JPEG) {
      Rect dimensions = jfifUtil.getDimensions(buffer.getContents());
      // Size and angle stay unknown (-1) when the bytes don't tell them (yet).
      if (dimensions != null) {
        builder.setWidth(dimensions.width());
        builder.setHeight(dimensions.height());
      }
      InputStream stream = buffer.getStream();
      try {
        builder.setRotationAngle(jfifUtil.getRotationAngle(jfifUtil.getOrientation(stream)));
      } catch (IOException e) {
        // A JPEG cut short before its EXIF data: the angle stays unknown.
      }
    }
    return builder.build();
  }
}
