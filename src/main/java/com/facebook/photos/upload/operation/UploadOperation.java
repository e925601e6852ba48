/*
 * Describes one upload of media to a target: its kind, media count, retry flags, file paths, extra
 * post data and an attempt history kept in an UploadOperationCounters. Most fields are fixed at
 * construction. After that, the following can still change: the last attempt time, the
 * interruption cause, the counters' state, and the contents of the file list and extras.
 * writeToParcel flattens the whole state, counters included, into a Parcel, and the Parcel
 * constructor rebuilds it in the same field order, so the two must change together.
 */
package com.facebook.photos.upload.operation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * One upload of media to a target: its kind, how many items it holds, and its attempt counters.
 */
public class UploadOperation implements Parcelable {
  /**
   * Rebuilds operations through the protected Parcel constructor.
   */
  public static final Parcelable.Creator<UploadOperation> CREATOR =
      new Parcelable.Creator<UploadOperation>() {
        @Override
        public UploadOperation createFromParcel(Parcel in) {
          return new UploadOperation(in);
        }

        @Override
        public UploadOperation[] newArray(int size) {
          return new UploadOperation[size];
        }
      };

  private final String id;
  private final String sessionId;
  private final long targetId;
  private final UploadOperation$Type type;
  private final int itemCount;
  private final boolean hasVideo;
  private final boolean retryable;
  private final boolean autoRetry;
  private final UploadOperationCounters counters;
  private long lastAttemptTime;
  @Nullable private UploadInterruptionCause interruptionCause;
  /** The files of the media, in upload order. */
  private final ArrayList<String> filePaths;
  /** What the post needs besides the files (caption, focus point, ...). */
  private final Bundle extras;

  public UploadOperation(
      String id,
      String sessionId,
      long targetId,
      UploadOperation$Type type,
      int itemCount,
      boolean hasVideo,
      boolean retryable,
      boolean autoRetry,
      long startTime) {
    // Starts with no file paths and empty extras.
    this(id, sessionId, targetId, type, itemCount, hasVideo, retryable, autoRetry, startTime,
        new ArrayList<String>(), new Bundle());
  }

  public UploadOperation(
      String id,
      String sessionId,
      long targetId,
      UploadOperation$Type type,
      int itemCount,
      boolean hasVideo,
      boolean retryable,
      boolean autoRetry,
      long startTime,
      List<String> filePaths,
      Bundle extras) {
    // The paths are copied into a new ArrayList, so an immutable list such as the factory's
    // ImmutableList can be passed, and later edits to the caller's list do not reach the
    // operation.
    this.filePaths = new ArrayList<String>(filePaths);
    // The Bundle is kept as passed, not copied, so whoever built it still shares it.
    this.extras = extras;
    this.id = id;
    this.sessionId = sessionId;
    this.targetId = targetId;
    this.type = type;
    this.itemCount = itemCount;
    this.hasVideo = hasVideo;
    this.retryable = retryable;
    this.autoRetry = autoRetry;
    // The counters' start time and the first attempt time both begin at the given start time.
    this.counters = new UploadOperationCounters(startTime);
    this.lastAttemptTime = startTime;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; a field added, removed or moved
   * on one side breaks every read after it.
   */
  protected UploadOperation(Parcel in) {
    this.id = in.readString();
    this.sessionId = in.readString();
    this.targetId = in.readLong();
    // Enum.valueOf throws IllegalArgumentException if the written name no longer names a constant.
    this.type = UploadOperation$Type.valueOf(in.readString());
    this.itemCount = in.readInt();
    this.hasVideo = in.readInt() != 0;
    this.retryable = in.readInt() != 0;
    this.autoRetry = in.readInt() != 0;
    // The argument order follows the counters constructor: start time, then the retry, auto-retry
    // and failure counts, then the last failure time, then the auto-retry flag written as 1 or 0.
    this.counters = new UploadOperationCounters(
        in.readLong(), in.readInt(), in.readInt(), in.readInt(), in.readLong(), in.readInt() != 0);
    this.lastAttemptTime = in.readLong();
    this.interruptionCause = in.readParcelable(UploadInterruptionCause.class.getClassLoader());
    this.filePaths = new ArrayList<String>();
    in.readStringList(this.filePaths);
    this.extras = in.readBundle(UploadOperation.class.getClassLoader());
  }

  /**
   * Returns the internal list itself, so changes made through it alter the operation and what it
   * parcels.
   */
  public List<String> getFilePaths() {
    return filePaths;
  }

  public Bundle getExtras() {
    return extras;
  }

  public String getId() {
    return id;
  }

  public String getSessionId() {
    return sessionId;
  }

  public long getTargetId() {
    return targetId;
  }

  public UploadOperation$Type getType() {
    return type;
  }

  /**
   * Photos and videos alike.
   */
  public int getMediaCount() {
    return itemCount;
  }

  public boolean hasVideo() {
    // A VIDEO operation counts as having video even when the flag was passed as false.
    return hasVideo || type == UploadOperation$Type.VIDEO;
  }

  public boolean isRetryable() {
    return retryable;
  }

  public boolean shouldAutoRetry() {
    return autoRetry;
  }

  public UploadOperationCounters getCounters() {
    return counters;
  }

  public long getStartTime() {
    return counters.getStartTime();
  }

  public long getLastAttemptTime() {
    return lastAttemptTime;
  }

  public void setLastAttemptTime(long lastAttemptTime) {
    this.lastAttemptTime = lastAttemptTime;
  }

  @Nullable
  public UploadInterruptionCause getInterruptionCause() {
    return interruptionCause;
  }

  public void setInterruptionCause(@Nullable UploadInterruptionCause interruptionCause) {
    this.interruptionCause = interruptionCause;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(sessionId);
    dest.writeLong(targetId);
    dest.writeString(type.name());
    dest.writeInt(itemCount);
    dest.writeInt(hasVideo ? 1 : 0);
    dest.writeInt(retryable ? 1 : 0);
    dest.writeInt(autoRetry ? 1 : 0);
    dest.writeLong(counters.getStartTime());
    dest.writeInt(counters.getRetryCount());
    dest.writeInt(counters.getAutoRetryCount());
    dest.writeInt(counters.getFailureCount());
    dest.writeLong(counters.getLastFailureTime());
    dest.writeInt(counters.canAutoRetry() ? 1 : 0);
    dest.writeLong(lastAttemptTime);
    dest.writeParcelable(interruptionCause, flags);
    dest.writeStringList(filePaths);
    dest.writeBundle(extras);
  }
}
