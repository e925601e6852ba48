package com.facebook.imagepipeline.producers;

/**
 * Told of changes to a {@link ProducerContext}.
 */
public interface ProducerContextCallbacks {

  void onCancellationRequested();

  void onIsPrefetchChanged();

  void onIsIntermediateResultExpectedChanged();

  void onPriorityChanged();
}
