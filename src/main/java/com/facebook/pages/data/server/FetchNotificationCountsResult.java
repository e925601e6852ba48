/*
 * Parcels a map of page id to PageNotificationCounts after BaseResult's fields. The format is an
 * int count, then that many pairs of a long page id and the counts object's own fields. The Parcel
 * constructor collects the pairs into a LinkedHashMap and copies it into an ImmutableMap, which
 * keeps the written order.
 */
package com.facebook.pages.data.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.pages.data.model.PageNotificationCounts;
import com.google.common.collect.ImmutableMap;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The notification counts of the pages the viewer admins, by page id.
 */
public class FetchNotificationCountsResult extends BaseResult implements Parcelable {
  public static final Parcelable.Creator<FetchNotificationCountsResult> CREATOR =
      new Parcelable.Creator<FetchNotificationCountsResult>() {
        @Override
        public FetchNotificationCountsResult createFromParcel(Parcel source) {
          return new FetchNotificationCountsResult(source);
        }

        @Override
        public FetchNotificationCountsResult[] newArray(int size) {
          return new FetchNotificationCountsResult[size];
        }
      };

  /**
   * Must not be null: getCounts and writeToParcel both dereference it. ImmutableMap also rejects
   * null keys and values.
   */
  private final ImmutableMap<Long, PageNotificationCounts> countsByPageId;

  public FetchNotificationCountsResult(
      DataFreshnessResult freshness,
      ImmutableMap<Long, PageNotificationCounts> countsByPageId,
      long clientTimeMs) {
    super(freshness, clientTimeMs);
    this.countsByPageId = countsByPageId;
  }

  /**
   * Example: two pages are written as 2, id1, counts1, id2, counts2, and this loop runs twice. If
   * a page id repeats in the parcel, its last counts win.
   */
  FetchNotificationCountsResult(Parcel source) {
    super(source);
    int size = source.readInt();
    Map<Long, PageNotificationCounts> counts = new LinkedHashMap<Long, PageNotificationCounts>();
    for (int i = 0; i < size; i++) {
      long pageId = source.readLong();
      // Calls CREATOR directly rather than readParcelable, because writeToParcel writes the counts
      // without a class name.
      counts.put(pageId, PageNotificationCounts.CREATOR.createFromParcel(source));
    }
    this.countsByPageId = ImmutableMap.copyOf(counts);
  }

  public ImmutableMap<Long, PageNotificationCounts> getCountsByPageId() {
    return countsByPageId;
  }

  /**
   * Returns null when the page id has no entry; the long is boxed to Long for the lookup.
   */
  @Nullable
  public PageNotificationCounts getCounts(long pageId) {
    return countsByPageId.get(pageId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(countsByPageId.size());
    for (Map.Entry<Long, PageNotificationCounts> entry : countsByPageId.entrySet()) {
      dest.writeLong(entry.getKey());
      entry.getValue().writeToParcel(dest, flags);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
