/*
 * Moves a failed post's error between processes: the Builder gathers the values into final fields,
 * writeToParcel writes them in a fixed order, and CREATOR reads them back in that same order
 * through the private Parcel constructor.
 */
package com.facebook.composer.publish.common;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * Why a post from the composer did not go through, as the upload reported it: whether the user
 * cancelled it, and the server's error code, message and debug info when there were any.
 */
public class ErrorDetails implements Parcelable {
  /**
   * Android calls this to rebuild an ErrorDetails from a Parcel, for example when it travels as a
   * broadcast extra.
   */
  public static final Parcelable.Creator<ErrorDetails> CREATOR =
      new Parcelable.Creator<ErrorDetails>() {
        @Override
        public ErrorDetails createFromParcel(Parcel in) {
          return new ErrorDetails(in);
        }

        @Override
        public ErrorDetails[] newArray(int size) {
          return new ErrorDetails[size];
        }
      };

  public final boolean isCancelled;
  /** 0 when there is no error code. */
  public final int errorCode;
  @Nullable public final String errorMessage;
  @Nullable public final String debugInfo;

  private ErrorDetails(Builder builder) {
    this.isCancelled = builder.isCancelled;
    this.errorCode = builder.errorCode;
    this.errorMessage = builder.errorMessage;
    this.debugInfo = builder.debugInfo;
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them. If one side were reordered
   * without the other, every later field would shift, for example errorCode would be read from the
   * cancelled flag.
   */
  private ErrorDetails(Parcel in) {
    // The flag travels as an int, and any non-zero value reads as true, so the 1 written for a
    // cancelled post comes back true.
    this.isCancelled = in.readInt() != 0;
    this.errorCode = in.readInt();
    this.errorMessage = in.readString();
    this.debugInfo = in.readString();
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(isCancelled ? 1 : 0);
    dest.writeInt(errorCode);
    dest.writeString(errorMessage);
    dest.writeString(debugInfo);
  }

  /**
   * Fields that are never set keep Java defaults: not cancelled, error code 0, and a null message
   * and debug info.
   */
  public static class Builder {
    private boolean isCancelled;
    private int errorCode;
    @Nullable private String errorMessage;
    @Nullable private String debugInfo;

    public Builder setCancelled(boolean isCancelled) {
      this.isCancelled = isCancelled;
      return this;
    }

    public Builder setErrorCode(int errorCode) {
      this.errorCode = errorCode;
      return this;
    }

    public Builder setErrorMessage(@Nullable String errorMessage) {
      this.errorMessage = errorMessage;
      return this;
    }

    public Builder setDebugInfo(@Nullable String debugInfo) {
      this.debugInfo = debugInfo;
      return this;
    }

    public ErrorDetails build() {
      return new ErrorDetails(this);
    }
  }
}
