package com.facebook.http.protocol;

/**
 * The server answered an API call with an error.
 */
public class ApiException extends RuntimeException {
  private final ApiErrorResult apiErrorResult;

  public ApiException(ApiErrorResult apiErrorResult) {
    super(apiErrorResult.getErrorCode() + ": " + apiErrorResult.getErrorMessage());
    this.apiErrorResult = apiErrorResult;
  }

  public ApiErrorResult getApiErrorResult() {
    return apiErrorResult;
  }
}
