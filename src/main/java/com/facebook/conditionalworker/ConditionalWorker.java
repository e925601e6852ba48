package com.facebook.conditionalworker;

/**
 * Work that runs when the states its {@link ConditionalWorkerInfo} requires hold.
 */
public interface ConditionalWorker {

  /**
   * Does the work.
   * @return whether it succeeded
   */
  boolean execute(ConditionalWorkerExecutionInfo info);
}
