package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.instrumentation.ProducerListener;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.imagepipeline.request.StreamedRequest;

/**
 * What the producers of one request share: the request, its listener, and the settings that may
 * change while it runs (prefetch, priority, whether intermediate results are wanted, cancellation),
 * of which {@link ProducerContextCallbacks} are told.
 */
public interface ProducerContext {

  StreamedRequest getRequest();

  ProducerListener getListener();

  boolean isPrefetch();

  Priority getPriority();

  boolean isIntermediateResultExpected();

  void addCallbacks(ProducerContextCallbacks callbacks);
}
