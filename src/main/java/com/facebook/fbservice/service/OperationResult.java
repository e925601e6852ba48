/*
 * Holds either success with data, or failure with a code, a description, an optional error bundle
 * and the throwable that caused it. Instances come only from the static factories and from a
 * Parcel. Across Parcels the six fields are copied in a fixed order, which writeToParcel and the
 * Parcel constructor must both keep.
 */
package com.facebook.fbservice.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.http.protocol.ApiException;
import com.google.common.base.Predicates;
import com.google.common.base.Throwables;
import com.google.common.collect.Iterables;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * What an operation gives back: on success its data (a Parcelable, a String or any value a
 * Parcel can hold), on failure an error code and a description.
 */
public class OperationResult implements Parcelable {
  public static final Creator<OperationResult> CREATOR = new Creator<OperationResult>() {
    @Override
    public OperationResult createFromParcel(Parcel source) {
      return new OperationResult(source);
    }

    @Override
    public OperationResult[] newArray(int size) {
      return new OperationResult[size];
    }
  };

  /**
   * The shown factories always pair success with NO_ERROR.
   */
  private final boolean success;
  private final ErrorCode errorCode;
  private final String errorDescription;
  private final Object resultData;
  private final Bundle errorData;
  private final Throwable errorThrowable;

  private OperationResult(
      boolean success,
      ErrorCode errorCode,
      String errorDescription,
      Object resultData,
      Bundle errorData,
      Throwable errorThrowable) {
    this.success = success;
    this.errorCode = errorCode;
    this.errorDescription = errorDescription;
    this.resultData = resultData;
    this.errorData = errorData;
    this.errorThrowable = errorThrowable;
  }

  /**
   * Reads in exactly the order writeToParcel writes: flag, code name, description, data, error
   * bundle, throwable. This class's own loader is used to rebuild Parcelable values.
   */
  private OperationResult(Parcel source) {
    this.success = source.readInt() != 0;
    this.errorCode = ErrorCode.valueOf(source.readString());
    this.errorDescription = source.readString();
    this.resultData = source.readValue(getClass().getClassLoader());
    this.errorData = source.readBundle(getClass().getClassLoader());
    this.errorThrowable = (Throwable) source.readSerializable();
  }

  public static OperationResult forSuccess() {
    return new OperationResult(true, ErrorCode.NO_ERROR, null, null, null, null);
  }

  public static OperationResult forSuccess(Object resultData) {
    return new OperationResult(true, ErrorCode.NO_ERROR, null, resultData, null, null);
  }

  public static OperationResult forError(ErrorCode errorCode) {
    // The description falls back to the code's name, e.g. forError(CACHE_DISK_ERROR) is described
    // as "CACHE_DISK_ERROR".
    return new OperationResult(false, errorCode, errorCode.toString(), null, null, null);
  }

  public static OperationResult forError(ErrorCode errorCode, String errorDescription) {
    return new OperationResult(false, errorCode, errorDescription, null, null, null);
  }

  public static OperationResult forError(
      ErrorCode errorCode, String errorDescription, Bundle errorData) {
    return new OperationResult(false, errorCode, errorDescription, null, errorData, null);
  }

  /**
   * A failed result that keeps the exception that caused it: an API error the server answered
   * with (an ApiException in the causes) gives API_ERROR with its ApiErrorResult as the result
   * data and in the error data under "result", a failed connection (an IOException)
   * CONNECTION_FAILURE, the rest OTHER.
   */
  public static OperationResult forException(Throwable throwable) {
    // A ServiceException already carries a result, which is returned as it is instead of being
    // wrapped again.
    if (throwable instanceof ServiceException) {
      return ((ServiceException) throwable).getResult();
    }
    // The chain starts with the throwable itself and runs through its causes, so an ApiException
    // wrapped in another exception is still found, and the outermost one is used.
    List<Throwable> causes = Throwables.getCausalChain(throwable);
    ApiException apiException =
        Iterables.getFirst(Iterables.filter(causes, ApiException.class), null);
    if (apiException != null) {
      Bundle errorData = new Bundle();
      errorData.putParcelable("result", apiException.getApiErrorResult());
      // The description is the outer throwable's toString, not the ApiException's.
      return new OperationResult(false, ErrorCode.API_ERROR, String.valueOf(throwable),
          apiException.getApiErrorResult(), errorData, throwable);
    }
    // Example: a SocketTimeoutException wrapped in a RuntimeException has an IOException in its
    // chain, so it gives CONNECTION_FAILURE; a lone IllegalStateException gives OTHER.
    ErrorCode errorCode = Iterables.any(causes, Predicates.instanceOf(IOException.class))
        ? ErrorCode.CONNECTION_FAILURE
        : ErrorCode.OTHER;
    return new OperationResult(
        false, errorCode, String.valueOf(throwable), null, null, throwable);
  }

  public boolean isSuccess() {
    return success;
  }

  public ErrorCode getErrorCode() {
    return errorCode;
  }

  public String getErrorDescription() {
    return errorDescription;
  }

  public Bundle getErrorData() {
    return errorData;
  }

  public Throwable getErrorThrowable() {
    return errorThrowable;
  }

  /**
   * Unchecked cast: the caller picks T, and a wrong choice throws ClassCastException where the
   * value is used, not here.
   */
  @SuppressWarnings("unchecked")
  public <T> T getResultData() {
    return (T) resultData;
  }

  /** Null when the result data is no Parcelable (a string id, say), as a bundle's getter gives. */
  public Parcelable getResultDataParcelable() {
    return resultData instanceof Parcelable ? (Parcelable) resultData : null;
  }

  /**
   * Cast without a check: data that is not a String throws ClassCastException, and null gives
   * null.
   */
  public String getResultDataString() {
    return (String) resultData;
  }

  @SuppressWarnings("unchecked")
  public <K, V> Map<K, V> getResultDataMap() {
    return (Map<K, V>) resultData;
  }

  @Override
  public String toString() {
    // Shows the data only for a success, and the code and description only for a failure.
    return success
        ? "OperationResult{success, data=" + resultData + "}"
        : "OperationResult{" + errorCode + ": " + errorDescription + "}";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(success ? 1 : 0);
    dest.writeString(errorCode.name());
    dest.writeString(errorDescription);
    // writeValue accepts Parcelable, String, Map and the other types a Parcel supports; for any
    // other type it throws a RuntimeException.
    dest.writeValue(resultData);
    dest.writeBundle(errorData);
    // The throwable is written as a Serializable, so it and everything it references must be
    // serializable for the write to succeed.
    dest.writeSerializable(errorThrowable);
  }
}
