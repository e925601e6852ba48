package com.facebook.fbservice.service;

/**
 * An operation's failure as it reaches the caller: it carries the failed OperationResult.
 */
public class ServiceException extends Exception {
  private final OperationResult result;

  public ServiceException(OperationResult result) {
    super(result.getErrorCode() + ": " + result.getErrorDescription(), result.getErrorThrowable());
    this.result = result;
  }

  /** The throwable as a ServiceException: itself if it is one, else wrapped in a failed result. */
  public static ServiceException forException(Throwable throwable) {
    if (throwable instanceof ServiceException) {
      return (ServiceException) throwable;
    }
    return new ServiceException(OperationResult.forException(throwable));
  }

  /**
   * Whether the failure is worth showing to the user: a lost connection is not, the user sees
   * that elsewhere.
   */
  public static boolean isReportable(ServiceException exception) {
    return exception.getErrorCode() != ErrorCode.CONNECTION_FAILURE;
  }

  public OperationResult getResult() {
    return result;
  }

  public ErrorCode getErrorCode() {
    return result.getErrorCode();
  }
}
