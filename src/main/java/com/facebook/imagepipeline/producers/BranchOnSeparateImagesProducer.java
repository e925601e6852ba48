package com.facebook.imagepipeline.producers;

import android.util.Pair;

import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.ImageTransformMetaData;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Asks two producers of separate images of the same picture in turn: first the small one (a
 * thumbnail), whose image is passed on as an intermediate result, then the full one, whose
 * results are passed on as they come. A failure or an empty result of the first only means the
 * consumer waits for the second.
 */
public class BranchOnSeparateImagesProducer
    implements Producer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>> {
  private final Producer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>>
      firstProducer;
  private final Producer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>>
      secondProducer;

  public BranchOnSeparateImagesProducer(
      Producer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>> firstProducer,
      Producer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>>
          secondProducer) {
    this.firstProducer = Preconditions.checkNotNull(firstProducer);
    this.secondProducer = Preconditions.checkNotNull(secondProducer);
  }

  @Override
  public void produceResults(
      final Consumer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>> consumer,
      final ProducerContext context) {
    firstProducer.produceResults(
        new BaseConsumer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>>() {
          @Override
          protected void onNewResultImpl(
              @Nullable Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData> result,
              boolean isLast) {
            // The first image is never the last result: the full image follows.
            if (result != null && result.first != null) {
              consumer.onNewResult(result, false);
            }
            if (isLast) {
              secondProducer.produceResults(consumer, context);
            }
          }

          @Override
          protected void onFailureImpl(Throwable t) {
            secondProducer.produceResults(consumer, context);
          }

          @Override
          protected void onCancellationImpl() {
            consumer.onCancellation();
          }
        },
        context);
  }
}
