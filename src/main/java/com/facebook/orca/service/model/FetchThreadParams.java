/*
 * Carries the arguments of one thread fetch: which thread, how fresh the data must be, how many
 * messages to return, and whether to ask only for changes after a timestamp. Callers outside the
 * package start from newBuilder(), and the constructor copies the values it needs through the
 * builder's getters. Instances travel between components as a Parcel. writeToParcel and the Parcel
 * constructor must use the same field order, because a Parcel is read back by position.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.messaging.model.threads.ThreadCriteria;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * A request for one thread and its latest messages. When the timestamp check is on, the server
 * is asked only for what changed since {@link #getSinceTimestamp}.
 */
@Immutable
public class FetchThreadParams implements Parcelable {
  private final ThreadCriteria threadCriteria;
  private final DataFreshnessParam dataFreshness;
  @Nullable private final DataFreshnessParam originalDataFreshness;
  private final int messageCount;
  private final boolean checkTimestamp;
  private final long sinceTimestamp;

  /**
   * Copies the builder's values as they are at this moment, so later changes to the builder do not
   * reach this instance.
   */
  FetchThreadParams(FetchThreadParamsBuilder builder) {
    this.threadCriteria = builder.getThreadCriteria();
    this.dataFreshness = builder.getDataFreshness();
    this.originalDataFreshness = builder.getOriginalDataFreshness();
    this.messageCount = builder.getMessageCount();
    this.checkTimestamp = builder.isCheckTimestamp();
    this.sinceTimestamp = builder.getSinceTimestamp();
  }

  /**
   * Reads the fields in exactly the order writeToParcel wrote them; a null original freshness
   * written with writeSerializable comes back as null.
   */
  private FetchThreadParams(Parcel in) {
    this.threadCriteria = in.readParcelable(ThreadCriteria.class.getClassLoader());
    this.dataFreshness = (DataFreshnessParam) in.readSerializable();
    this.originalDataFreshness = (DataFreshnessParam) in.readSerializable();
    this.messageCount = in.readInt();
    // The flag travels as an int, 1 for true and 0 for false, and any non-zero value reads back as
    // true.
    this.checkTimestamp = in.readInt() != 0;
    this.sinceTimestamp = in.readLong();
  }

  public static FetchThreadParamsBuilder newBuilder() {
    return new FetchThreadParamsBuilder();
  }

  public ThreadCriteria getThreadCriteria() {
    return threadCriteria;
  }

  public DataFreshnessParam getDataFreshness() {
    return dataFreshness;
  }

  /**
   * The freshness first asked for, when the cache changed it; otherwise null.
   */
  @Nullable
  public DataFreshnessParam getOriginalDataFreshness() {
    return originalDataFreshness;
  }

  public int getMessageCount() {
    return messageCount;
  }

  public boolean isCheckTimestamp() {
    return checkTimestamp;
  }

  public long getSinceTimestamp() {
    return sinceTimestamp;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // This order is the wire format: thread criteria, freshness, original freshness, count, flag,
    // then timestamp. A new field has to be added at the same position in the Parcel constructor.
    out.writeParcelable(threadCriteria, flags);
    out.writeSerializable(dataFreshness);
    out.writeSerializable(originalDataFreshness);
    out.writeInt(messageCount);
    out.writeInt(checkTimestamp ? 1 : 0);
    out.writeLong(sinceTimestamp);
  }

  public static final Creator<FetchThreadParams> CREATOR = new Creator<FetchThreadParams>() {
    @Override
    public FetchThreadParams createFromParcel(Parcel source) {
      return new FetchThreadParams(source);
    }

    @Override
    public FetchThreadParams[] newArray(int size) {
      return new FetchThreadParams[size];
    }
  };
}
