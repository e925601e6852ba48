/*
 * Adapts a consumer of plain buffer references so it can receive pairs of a buffer reference and
 * its transform metadata. Each result is forwarded with the metadata dropped, while failures and
 * cancellation pass through unchanged.
 */
package com.facebook.imagepipeline.producers;

import android.util.Pair;

import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.ImageTransformMetaData;
import com.facebook.imagepipeline.common.PooledByteBuffer;

class RemoveImageTransformMetaDataProducer$RemoveImageTransformMetaDataConsumer
    extends BaseConsumer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>> {
  final RemoveImageTransformMetaDataProducer outerProducer;
  private final Consumer<CloseableReference<PooledByteBuffer>> consumer;

  RemoveImageTransformMetaDataProducer$RemoveImageTransformMetaDataConsumer(
      RemoveImageTransformMetaDataProducer producer, Consumer consumer) {
    super();
    outerProducer = producer;
    this.consumer = consumer;
  }

  @Override
  protected void onNewResultImpl(
      Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData> pair,
      boolean isLast) {
    // A null pair is forwarded as a null result; otherwise only the buffer reference goes on, and
    // isLast is passed as received.
    consumer.onNewResult(pair != null ? pair.first : null, isLast);
  }

  @Override
  protected void onFailureImpl(Throwable throwable) {
    consumer.onFailure(throwable);
  }

  @Override
  protected void onCancellationImpl() {
    consumer.onCancellation();
  }
}
