package com.facebook.http.protocol;

/**
 * Makes batches of API method calls.
 */
public interface MethodBatcher {
  ApiMethodRunner.Batch newBatch();
}
