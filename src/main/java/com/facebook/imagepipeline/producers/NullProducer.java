package com.facebook.imagepipeline.producers;

/**
 * The end of a sequence that fetches nothing: its consumer gets a null last result at once.
 */
public class NullProducer<T> implements Producer<T> {

  @Override
  public void produceResults(Consumer<T> consumer, ProducerContext context) {
    consumer.onNewResult((T) null, true);
  }
}
