/*
 * Implements ApiMethodRunner by handing each call straight to a SingleMethodRunner, so every call
 * runs on its own with no batching.
 */
package com.facebook.http.protocol;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

/**
 * Runs API methods one at a time with the single method runner.
 */
public class ApiMethodRunnerImpl implements ApiMethodRunner {
  private final SingleMethodRunner singleMethodRunner;

  public ApiMethodRunnerImpl(SingleMethodRunner singleMethodRunner) {
    this.singleMethodRunner = singleMethodRunner;
  }

  public static ApiMethodRunnerImpl getInstance(InjectorLike injector) {
    // Looks the runner up through the given injector rather than constructing it.
    return injector.getInstance(ApiMethodRunnerImpl.class);
  }

  @Override
  public <PARAMS, RESULT> RESULT run(ApiMethod<PARAMS, RESULT> method, PARAMS params)
      throws Exception {
    return singleMethodRunner.run(method, params);
  }

  @Override
  public <PARAMS, RESULT> RESULT run(
      ApiMethod<PARAMS, RESULT> method,
      PARAMS params,
      @Nullable ApiMethodRunnerParams runnerParams)
      throws Exception {
    // The runner params are passed on as given, possibly null, and the fourth argument is always
    // null here.
    return singleMethodRunner.run(method, params, runnerParams, null);
  }
}
