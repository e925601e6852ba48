package com.facebook.http.protocol;

import com.facebook.common.callercontext.CallerContext;

import javax.annotation.Nullable;

/**
 * Runs API methods; a Batch (made by a MethodBatcher) sends several in one request.
 */
public interface ApiMethodRunner {
  <PARAMS, RESULT> RESULT run(ApiMethod<PARAMS, RESULT> method, PARAMS params) throws Exception;

  <PARAMS, RESULT> RESULT run(
      ApiMethod<PARAMS, RESULT> method,
      PARAMS params,
      @Nullable ApiMethodRunnerParams runnerParams)
      throws Exception;

  /** Operations sent together in one request. */
  interface Batch {
    void addOperation(BatchOperation operation);

    /** Sends the batch; afterwards each operation's result is found by its name. */
    void execute(
        String requestName,
        @Nullable CallerContext callerContext,
        @Nullable ApiMethodRunnerParams runnerParams)
        throws Exception;

    Object getResult(String operationName);
  }
}
