/*
 * Holds the reason an upload stopped, an error code with a message and debug text, as an immutable
 * value that can cross process boundaries through an Android Parcel. writeToParcel and the CREATOR
 * must agree on the order int, string, string.
 */
package com.facebook.photos.upload.operation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why an upload stopped: the server's error code, message and debug info.
 */
public class UploadInterruptionCause implements Parcelable {
  public static final Parcelable.Creator<UploadInterruptionCause> CREATOR =
      new Parcelable.Creator<UploadInterruptionCause>() {
        @Override
        public UploadInterruptionCause createFromParcel(Parcel in) {
          // Java evaluates arguments left to right, so the int and the two strings are read in the
          // same order writeToParcel wrote them.
          return new UploadInterruptionCause(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public UploadInterruptionCause[] newArray(int size) {
          return new UploadInterruptionCause[size];
        }
      };

  private final int errorCode;
  private final String errorMessage;
  private final String debugInfo;

  public UploadInterruptionCause(int errorCode, String errorMessage, String debugInfo) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
    this.debugInfo = debugInfo;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public String getDebugInfo() {
    return debugInfo;
  }

  @Override
  public int describeContents() {
    // No file descriptors or other special objects are written, so no content flags are set.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(errorCode);
    dest.writeString(errorMessage);
    dest.writeString(debugInfo);
  }
}
