package com.facebook.http.protocol;

import com.facebook.common.callercontext.CallerContext;

import javax.annotation.Nullable;

/**
 * Runs one API method: sends its request, waits for the answer and gives back the method's
 * reading of it. A server error is thrown as an ApiException.
 */
public interface SingleMethodRunner {
  <PARAMS, RESULT> RESULT run(ApiMethod<PARAMS, RESULT> method, PARAMS params) throws Exception;

  <PARAMS, RESULT> RESULT run(
      ApiMethod<PARAMS, RESULT> method, PARAMS params, @Nullable CallerContext callerContext)
      throws Exception;

  <PARAMS, RESULT> RESULT run(
      ApiMethod<PARAMS, RESULT> method,
      PARAMS params,
      @Nullable ApiMethodRunnerParams runnerParams,
      @Nullable CallerContext callerContext)
      throws Exception;
}
