/*
 * Wraps another producer and, while the context reports a prefetch, keeps its results from the
 * downstream consumer. Intermediate results are dropped and the last one is replaced by null, so
 * the consumer still learns that the request finished. Failures and cancellation pass straight
 * through.
 */
package com.facebook.imagepipeline.producers;

/**
 * Producer that swallows the results if the request is a prefetch request.
 */
public class SwallowResultIfPrefetchProducer<T> implements Producer<T> {
  private final Producer<T> mProducer;

  public SwallowResultIfPrefetchProducer(Producer<T> producer) {
    mProducer = producer;
  }

  @Override
  public void produceResults(final Consumer<T> consumer, final ProducerContext context) {
    mProducer.produceResults(
        new BaseConsumer<T>() {
          @Override
          protected void onNewResultImpl(T newResult, boolean isLast) {
            // The flag is read for each result, so a prefetch change mid-stream affects only later
            // results.
            if (!context.isPrefetch()) {
              consumer.onNewResult(newResult, isLast);
            } else {
              if (isLast) {
                consumer.onNewResult(null, isLast);
              }
            }
          }

          @Override
          protected void onFailureImpl(Throwable throwable) {
            consumer.onFailure(throwable);
          }

          @Override
          protected void onCancellationImpl() {
            consumer.onCancellation();
          }
        },
        context);
  }

}
