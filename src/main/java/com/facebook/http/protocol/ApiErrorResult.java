package com.facebook.http.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The error an API call answered with: the server's error code, its message and the raw error
 * as the server sent it.
 */
public class ApiErrorResult implements Parcelable {
  public static final Creator<ApiErrorResult> CREATOR = new Creator<ApiErrorResult>() {
    @Override
    public ApiErrorResult createFromParcel(Parcel source) {
      return new ApiErrorResult(source.readInt(), source.readString(), source.readString());
    }

    @Override
    public ApiErrorResult[] newArray(int size) {
      return new ApiErrorResult[size];
    }
  };

  private final int errorCode;
  private final String errorMessage;
  private final String errorData;

  public ApiErrorResult(int errorCode, String errorMessage, String errorData) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
    this.errorData = errorData;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public String getErrorData() {
    return errorData;
  }

  /**
   * The message as a user may see it: without the "(#code) " prefix that server messages
   * start with.
   */
  public static String formatErrorMessage(String errorMessage) {
    if (errorMessage == null) {
      return null;
    }
    return errorMessage.replaceFirst("^\\(#\\d+\\)\\s*", "");
  }

  @Override
  public String toString() {
    return "ApiErrorResult{" + errorCode + ": " + errorMessage + "}";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(errorCode);
    dest.writeString(errorMessage);
    dest.writeString(errorData);
  }
}
