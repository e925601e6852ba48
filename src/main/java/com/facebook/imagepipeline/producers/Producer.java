package com.facebook.imagepipeline.producers;

/**
 * One stage of the image pipeline: produces results of type T for a consumer, usually by asking
 * the producer below it and working on what that one passes up.
 */
public interface Producer<T> {

  /**
   * Starts producing results for the consumer; results, failure or cancellation reach it later,
   * on whatever thread the producer works on.
   */
  void produceResults(Consumer<T> consumer, ProducerContext context);
}
