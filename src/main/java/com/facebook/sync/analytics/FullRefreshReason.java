package com.facebook.sync.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * Why a sync queue drops its state and fetches everything again: the server asked for it with a
 * forced fetch delta (at a sequence id), or sent an error code instead of deltas; the client
 * holds no queue yet; or its deltas kept failing at a sequence id.
 */
public class FullRefreshReason implements Parcelable {
  public enum Type {
    FORCED_FETCH,
    ERROR_CODE,
    NO_EXISTING_QUEUE,
    EXCEPTION_RECOVERY
  }

  public final Type type;
  @Nullable public final String detail;

  private FullRefreshReason(Type type, @Nullable String detail) {
    this.type = type;
    this.detail = detail;
  }

  public static FullRefreshReason forForcedFetch(long sequenceId) {
    return new FullRefreshReason(Type.FORCED_FETCH, Long.toString(sequenceId));
  }

  public static FullRefreshReason forErrorCode(@Nullable String errorCode) {
    return new FullRefreshReason(Type.ERROR_CODE, errorCode);
  }

  /**
   * The client holds no queue yet (first sync, or its sync state was lost).
   */
  public static FullRefreshReason forNoExistingQueue() {
    return new FullRefreshReason(Type.NO_EXISTING_QUEUE, null);
  }

  /**
   * Applying the deltas kept failing at the same sequence id.
   */
  public static FullRefreshReason forExceptionRecovery(long sequenceId) {
    return new FullRefreshReason(Type.EXCEPTION_RECOVERY, Long.toString(sequenceId));
  }

  @Override
  public String toString() {
    return type + (detail == null ? "" : ":" + detail);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type.name());
    dest.writeString(detail);
  }

  public static final Parcelable.Creator<FullRefreshReason> CREATOR =
      new Parcelable.Creator<FullRefreshReason>() {
        @Override
        public FullRefreshReason createFromParcel(Parcel in) {
          return new FullRefreshReason(Type.valueOf(in.readString()), in.readString());
        }

        @Override
        public FullRefreshReason[] newArray(int size) {
          return new FullRefreshReason[size];
        }
      };
}
