package com.facebook.imagepipeline.stages;

/**
 * The start of a request's fetch-and-store part.
 */
public class CancellationBarrierStage$Begin extends CancellationBarrierStage {
  @Override
  public String getOperationName() {
    return "CancellationBarrierBegin";
  }
}
