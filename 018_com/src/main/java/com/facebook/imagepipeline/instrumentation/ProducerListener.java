package com.facebook.imagepipeline.instrumentation;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/** Listener for producer events. */
public interface ProducerListener {
  /** Producer sequence started */
  void onStart(String requestId);

  /**
   * producer sequence ended successfully for a given request
   *
   * @param requestId the request that we are listening to
   * @param extraMap some extra info about the state (null is allowed)
   */
  void onSuccess(
      String requestId,
      @Nullable final ImmutableMap<String, String> extraMap);

  /**
   * producer sequence failed for a given request
   *
   * @param requestId the request that we are listening to
   * @param throwable the throwable that caused the failure
   * @param extraMap some extra info about the state (null is allowed)
   */
  void onFailure(
      String requestId,
      Throwable throwable,
      @Nullable final ImmutableMap<String, String> extraMap);

  /**
   * a producer started work on an intermediate chunk of a given request
   *
   * @param requestId the request that we are listening to
   */
  void onIntermediateChunkStart(String requestId);

  /**
   * producer sequence passed an intermediate result on for a given request
   *
   * @param requestId the request that we are listening to
   * @param extraMap some extra info about the state (null is allowed)
   */
  void onIntermediateChanged(
      String requestId,
      @Nullable final ImmutableMap<String, String> extraMap);

  /**
   * Whether the listener requires to know all the extra info.
   */
  boolean requiresExtraMap();

  /**
   * producer reached the last producer in the queue
   *
   * @param requestId the request that we are listening to
   * @param extraMap some extra info about the state (null is allowed)
   */
  void onUltimateProducerReached(
      String requestId,
      @Nullable final ImmutableMap<String, String> extraMap);
}
