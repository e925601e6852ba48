package com.facebook.imagepipeline.producers;

/**
 * Receives what a {@link Producer} makes: any number of intermediate results, then one last
 * result, a failure or a cancellation. A result that is a CloseableReference stays owned by the
 * producer; a consumer that keeps it takes its own reference with cloneReference().
 */
public interface Consumer<T> {

  void onNewResult(T newResult, boolean isLast);

  void onFailure(Throwable t);

  void onCancellation();
}
