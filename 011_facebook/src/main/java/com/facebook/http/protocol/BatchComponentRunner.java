package com.facebook.http.protocol;

import com.facebook.common.callercontext.CallerContext;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs every component's operations as one batch request and hands each component only the results
 * of its own operations.
 */
@Singleton
public class BatchComponentRunner {
  private final MethodBatcher methodBatcher;

  @Inject
  public BatchComponentRunner(MethodBatcher methodBatcher) {
    this.methodBatcher = methodBatcher;
  }

  /**
   * Runs API calls encapsulated by a set of {@link BatchComponent}
   */
  public void runBatch(
      String requestName,
      CallerContext callerContext,
      List<BatchComponent> components,
      @Nullable ApiMethodRunnerParams params) throws Exception {
    // callerContext must be non-null; params may be null and is passed to execute unchanged.
    Preconditions.checkNotNull(callerContext);

    // build batch of requests and remember the batch operations they add.
    // we need to track the batch operations used to call each component so once we
    // run the batch, we can hand each component back the results of its operations
    // in the form {operationName -> batchOperationResult}

    ApiMethodRunner.Batch batch = methodBatcher.newBatch();
    Map<BatchComponent, List<BatchOperation>> componentBatchOps = Maps.newHashMap();

    for (BatchComponent component : components) {
      List<BatchOperation> batchOperations = component.getBatchOperations();
      componentBatchOps.put(component, batchOperations);
      for (BatchOperation operation : batchOperations) {
        batch.addOperation(operation);
      }
    }

    // Runs once, after every component's operations are added; if it throws, no component's
    // handleResults is called.
    batch.execute(requestName, callerContext, params);

    // feed each operation handler the batch results it needs.
    // use a map for fast name based lookup instead of iterating over a list.
    for (Map.Entry<BatchComponent, List<BatchOperation>> componentBatchOpsEntry :
             componentBatchOps.entrySet()) {
      BatchComponent component = componentBatchOpsEntry.getKey();
      Map operationsResult = Maps.newHashMap();
      for (BatchOperation op : componentBatchOpsEntry.getValue()) {
        String name = op.getName();
        // Results are looked up by operation name alone, so names must be unique across all
        // components in the batch.
        operationsResult.put(name, batch.getResult(name));
      }

      component.onBatchResults(operationsResult);
    }
  }
}
