package com.facebook.imagepipeline.producers;

/**
 * Runs the producer below for its side effects (filling the caches) and passes on only the end:
 * a null last result, a failure or a cancellation.
 */
public class SwallowResultProducer<T> implements Producer<T> {
  private final Producer<T> inputProducer;

  public SwallowResultProducer(Producer<T> inputProducer) {
    this.inputProducer = inputProducer;
  }

  @Override
  public void produceResults(Consumer<T> consumer, ProducerContext context) {
    inputProducer.produceResults(new SwallowResultProducer$1(this, consumer), context);
  }
}
