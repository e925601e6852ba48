package com.facebook.imagepipeline.producers;

/**
 * {@link ProducerContextCallbacks} that do nothing; subclasses override what they need.
 */
public class BaseProducerContextCallbacks implements ProducerContextCallbacks {

  @Override
  public void onCancellationRequested() {
  }

  @Override
  public void onIsPrefetchChanged() {
  }

  @Override
  public void onIsIntermediateResultExpectedChanged() {
  }

  @Override
  public void onPriorityChanged() {
  }
}
