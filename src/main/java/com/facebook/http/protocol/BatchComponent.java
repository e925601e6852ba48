package com.facebook.http.protocol;

import java.util.List;
import java.util.Map;

/**
 * A part of the app that has API calls to make in a shared batch: it gives the operations and
 * gets their results by operation name.
 */
public interface BatchComponent {
  List<BatchOperation> getBatchOperations();

  void onBatchResults(Map<String, Object> results);
}
