package com.facebook.platform.common.server;

import android.os.Bundle;

import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.SingleMethodRunner;
import com.google.common.base.Preconditions;

import javax.inject.Provider;

/**
 * A SimplePlatformOperation is a PlatformOperation that just runs an ApiMethod.
 *
 */
public abstract class SimplePlatformOperation<PARAMS, RESULT> extends AbstractPlatformOperation {
  /**
   * A SimplePlatformOperation is a PlatformOperation that just runs an ApiMethod.
   */
  private final ApiMethod<PARAMS, RESULT> apiMethod;
  private final Provider<SingleMethodRunner> singleMethodRunnerProvider;

  /**
   * Create a SimplePlatformOperation for a given OperationType and ApiMethod.
   *
   * @param singleMethodRunnerProvider provider to use for running the ApiMethod.
   */
  public SimplePlatformOperation(OperationType operationType,
                                 Provider<SingleMethodRunner> singleMethodRunnerProvider,
                                 ApiMethod<PARAMS, RESULT> apiMethod) {
    super(operationType);
    this.singleMethodRunnerProvider = singleMethodRunnerProvider;
    this.apiMethod = apiMethod;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    // Throws IllegalArgumentException when the request's type differs from the one this operation
    // was built for.
    Preconditions.checkArgument(operationType.equals(params.getType()));

    PARAMS methodParams = parseParams(params.getBundle());
    // Gets a runner from the provider on each request rather than holding one.
    RESULT methodResult = getMethodRunner().run(apiMethod, methodParams);
    return buildOperationResult(methodResult);
  }

  /**
   * Parses the OperationParams bundle into the parameters for the ApiMethod.  Subclasses should
   * override to do platform specific parsing of the bundle.
   *
   * @param params bundle containing the parameters for the operation
   *
   * @return parameters for the handler for the operation
   */
  protected PARAMS parseParams(Bundle params) {
    // By default the ApiMethod receives null parameters, unless a subclass overrides this.
    return null;
  }

  /**
   * Builds the OperationResult from the result of the handler.  Subclasses can override
   * to customize the result that the operation returns.
   *
   * @param handlerResult result of the execution of the handler
   */
  protected OperationResult buildOperationResult(RESULT handlerResult) {
    // By default the method result is discarded and a plain success is returned.
    return OperationResult.forSuccess();
  }

  /**
   * Used by the subclass to get access to the method runner
   *
   * @return the method runner to use
   */
  protected SingleMethodRunner getMethodRunner() {
    // Calls the provider every time, so each call may return a different runner.
    return singleMethodRunnerProvider.get();
  }
}
