package com.facebook.ui.errordialog;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.R;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.http.protocol.ApiErrorResult;
import com.facebook.http.protocol.ApiException;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Turns a failed operation into the text shown to the user: the server's own message for an API
 * error, the network message for a lost connection, else the generic one.
 */
public class ErrorMessageGenerator {

  /** The Graph API error code of an action blocked as abusive (a "sentry block"). */
  private static final int SENTRY_BLOCK_API_ERROR_CODE = 368;

  private final Resources resources;

  @Inject
  public ErrorMessageGenerator(Resources resources) {
    this.resources = resources;
  }

  public static ErrorMessageGenerator getInstance(InjectorLike injector) {
    return new ErrorMessageGenerator(injector.getInstance(Context.class).getResources());
  }

  public static Lazy<ErrorMessageGenerator> getLazy(final InjectorLike injector) {
    return new Lazy<ErrorMessageGenerator>() {
      private ErrorMessageGenerator instance;

      @Override
      public synchronized ErrorMessageGenerator get() {
        if (instance == null) {
          instance = getInstance(injector);
        }
        return instance;
      }
    };
  }

  /**
   * The message for the failure. With useApiMessage the server's message of an API error is
   * used; with useGenericFallback a failure that has no message of its own gets the generic
   * one, otherwise null is returned for it.
   */
  @Nullable
  public String getErrorMessage(
      Throwable throwable, boolean useApiMessage, boolean useGenericFallback) {
    ServiceException exception = ServiceException.forException(throwable);
    ApiErrorResult apiError = getApiErrorResult(exception);
    if (useApiMessage && apiError != null && !Strings.isNullOrEmpty(apiError.getErrorMessage())) {
      return ApiErrorResult.formatErrorMessage(apiError.getErrorMessage());
    }
    if (exception.getErrorCode() == ErrorCode.CONNECTION_FAILURE) {
      return resources.getString(R.string.network_error_message);
    }
    return useGenericFallback ? resources.getString(R.string.generic_error_message) : null;
  }

  /**
   * Whether the failure is the server refusing the action as abusive; such failures are shown
   * in a dialog rather than a toast.
   */
  public static boolean isSentryBlock(ServiceException exception) {
    ApiErrorResult apiError = getApiErrorResult(exception);
    return apiError != null && apiError.getErrorCode() == SENTRY_BLOCK_API_ERROR_CODE;
  }

  @Nullable
  private static ApiErrorResult getApiErrorResult(ServiceException exception) {
    if (exception.getResult() == null) {
      return null;
    }
    Object data = exception.getResult().getResultData();
    if (exception.getErrorCode() == ErrorCode.API_ERROR && data instanceof ApiErrorResult) {
      return (ApiErrorResult) data;
    }
    Throwable cause = exception.getResult().getErrorThrowable();
    if (cause instanceof ApiException) {
      return ((ApiException) cause).getApiErrorResult();
    }
    return null;
  }
}
