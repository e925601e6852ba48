package com.facebook.http.protocol;

/**
 * The ways a batch can be asked for: normal (the answer is an array, one entry per operation)
 * and streaming (the answer is an object keyed by operation name).
 */
public class BatchControllerRegistry {
  private final NormalBatchController normalController = new NormalBatchController();
  private final StreamingBatchController streamingController =
      new StreamingBatchController(normalController);

  public BatchOperation.BatchController getController(boolean streaming) {
    return streaming ? streamingController : normalController;
  }
}
