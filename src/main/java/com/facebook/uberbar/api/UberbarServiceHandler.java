/*
 * Serves the search bar's service queue. handleOperation accepts only the fetch_uberbar_result
 * operation type, takes the search params out of the operation's bundle, runs
 * FetchUberbarResultMethod through the SingleMethodRunner with the caller's context, and returns
 * the results as the operation's success value.
 */
package com.facebook.uberbar.api;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.data.uberbar.UberbarResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Runs the search bar's queue: "fetch_uberbar_result" searches for the FetchUberbarResultParams
 * in the operation's bundle; the results are the operation's result.
 */
public class UberbarServiceHandler implements BlueServiceHandler {
  public static final OperationType FETCH_UBERBAR_RESULT =
      new OperationType("fetch_uberbar_result");

  private final SingleMethodRunner singleMethodRunner;
  private final FetchUberbarResultMethod fetchUberbarResultMethod;

  /**
   * Builds the handler with its two collaborators taken straight from their own getInstance
   * factories.
   */
  public static UberbarServiceHandler getInstance(InjectorLike injector) {
    return new UberbarServiceHandler(
        SingleMethodRunnerImpl.getInstance(injector),
        FetchUberbarResultMethod.getInstance(injector));
  }

  @Inject
  public UberbarServiceHandler(
      SingleMethodRunner singleMethodRunner, FetchUberbarResultMethod fetchUberbarResultMethod) {
    this.singleMethodRunner = singleMethodRunner;
    this.fetchUberbarResultMethod = fetchUberbarResultMethod;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    // Any other operation type is rejected with IllegalArgumentException before the bundle is
    // read.
    if (!FETCH_UBERBAR_RESULT.equals(type)) {
      throw new IllegalArgumentException("Unknown operation type: " + type);
    }
    // Looks up the params under PARAMS_KEY, where the code that starts the operation must have put
    // them.
    FetchUberbarResultParams searchParams =
        params.getBundle().getParcelable(FetchUberbarResultParams.PARAMS_KEY);
    List<UberbarResult> results = singleMethodRunner.run(
        fetchUberbarResultMethod, searchParams, params.getCallerContext());
    // Copies the returned list into a new ArrayList before wrapping it in a success result.
    return OperationResult.forSuccess(new ArrayList<>(results));
  }
}
