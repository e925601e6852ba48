/*
 * Wraps a producer of buffer-and-metadata pairs so its results reach callers as plain buffer
 * references, by handing the inner producer a converting consumer.
 */
package com.facebook.imagepipeline.producers;

import android.util.Pair;

import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.ImageTransformMetaData;
import com.facebook.imagepipeline.common.PooledByteBuffer;

public class RemoveImageTransformMetaDataProducer
    implements Producer<CloseableReference<PooledByteBuffer>> {

  private final Producer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>>
    producer;

  public RemoveImageTransformMetaDataProducer(
      Producer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>> producer) {
    this.producer = producer;
  }

  @Override
  public void produceResults(Consumer<CloseableReference<PooledByteBuffer>> consumer,
      ProducerContext producerContext) {
    // The caller's producerContext is passed to the inner producer unchanged, and only the
    // consumer is swapped.
    producer.produceResults(
        new RemoveImageTransformMetaDataProducer$RemoveImageTransformMetaDataConsumer(this, consumer),
        producerContext);
  }
}
