package com.facebook.imagepipeline.stages;

/**
 * The end of a request's fetch-and-store part.
 */
public class CancellationBarrierStage$End extends CancellationBarrierStage {
  @Override
  public String getOperationName() {
    return "CancellationBarrierEnd";
  }
}
